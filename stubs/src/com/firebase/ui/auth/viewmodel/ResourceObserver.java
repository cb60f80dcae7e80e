// Stand-in for FirebaseUI Auth's operation observer (not served by the registry): shows progress while loading and
// hands on the value or the error. See AuthUI.java.
package com.firebase.ui.auth.viewmodel;

import androidx.lifecycle.Observer;

import com.firebase.ui.auth.data.model.Resource;
import com.firebase.ui.auth.ui.ProgressView;

public abstract class ResourceObserver<T> implements Observer<Resource<T>> {
    private final ProgressView progressView;
    private final int loadingMessage;

    protected ResourceObserver(ProgressView progressView) {
        this(progressView, 0);
    }

    protected ResourceObserver(ProgressView progressView, int loadingMessage) {
        this.progressView = progressView;
        this.loadingMessage = loadingMessage;
    }

    @Override
    public void onChanged(Resource<T> resource) {
        if (resource.getState() == Resource.State.LOADING) {
            progressView.showProgress(loadingMessage);
            return;
        }
        progressView.hideProgress();
        if (resource.getState() == Resource.State.SUCCESS) onSuccess(resource.getValue());
        else onFailure(resource.getException());
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFailure(Exception e);
}
