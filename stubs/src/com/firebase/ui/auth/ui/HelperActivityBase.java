// Stand-in for FirebaseUI Auth's base activity (not served by the registry): carries the FlowParameters in its
// intent and ends with a sign-in result. See AuthUI.java.
package com.firebase.ui.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.firebase.auth.FirebaseUser;

public abstract class HelperActivityBase extends AppCompatActivity implements ProgressView {
    private static final String EXTRA_FLOW_PARAMS = "extra_flow_params";

    public static Intent createBaseIntent(Context context, Class<? extends Activity> target, FlowParameters flowParams) {
        return new Intent(context, target).putExtra(EXTRA_FLOW_PARAMS, flowParams);
    }

    public FlowParameters getFlowParams() {
        return (FlowParameters) getIntent().getSerializableExtra(EXTRA_FLOW_PARAMS);
    }

    public void finish(int resultCode, Intent intent) {
        setResult(resultCode, intent);
        finish();
    }

    /** No credential store here: the sign-in simply ends with the response. */
    public void startSaveCredentials(FirebaseUser firebaseUser, IdpResponse response, String password) {
        finish(RESULT_OK, response.toIntent());
    }

    protected boolean isOffline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network == null || !network.isConnected();
    }
}
