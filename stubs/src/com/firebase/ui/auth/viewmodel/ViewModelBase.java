// Stand-in for FirebaseUI Auth's view model base (not served by the registry): takes its arguments once.
// See AuthUI.java.
package com.firebase.ui.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class ViewModelBase<T> extends AndroidViewModel {
    private T arguments;
    private boolean initialized;

    protected ViewModelBase(Application application) {
        super(application);
    }

    public void init(T args) {
        if (initialized) return;
        initialized = true;
        arguments = args;
        onCreate();
    }

    protected void onCreate() {
    }

    protected T getArguments() {
        return arguments;
    }
}
