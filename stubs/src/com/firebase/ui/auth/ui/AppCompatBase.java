// Stand-in for FirebaseUI Auth's themed base activity (not served by the registry): uses the FlowParameters' theme.
// See AuthUI.java.
package com.firebase.ui.auth.ui;

import android.os.Bundle;

public abstract class AppCompatBase extends HelperActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getFlowParams() != null) setTheme(getFlowParams().themeId);
        super.onCreate(savedInstanceState);
    }
}
