// Stand-in for FirebaseUI Auth's view model with one observable operation (not served by the registry).
// See AuthUI.java.
package com.firebase.ui.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public abstract class OperableViewModel<I, O> extends ViewModelBase<I> {
    private final MutableLiveData<O> operation = new MutableLiveData<>();

    protected OperableViewModel(Application application) {
        super(application);
    }

    public LiveData<O> getOperation() {
        return operation;
    }

    protected void setResult(O output) {
        operation.setValue(output);
    }
}
