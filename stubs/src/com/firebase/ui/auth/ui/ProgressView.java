// Stand-in for FirebaseUI Auth's progress interface (not served by the registry): see AuthUI.java.
package com.firebase.ui.auth.ui;

public interface ProgressView {
    void showProgress(int message);

    void hideProgress();
}
