// Stand-in for FirebaseUI Auth's terms footer (not served by the registry): links the terms of service and the
// privacy policy of the FlowParameters. See AuthUI.java.
package com.firebase.ui.auth.util.data;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.firebase.ui.auth.data.model.FlowParameters;

public final class PrivacyDisclosureUtils {
    private PrivacyDisclosureUtils() {
    }

    public static void setupTermsOfServiceFooter(Context context, FlowParameters flowParameters, TextView footer) {
        footer.setText(Html.fromHtml("By continuing, you are indicating that you accept our <a href=\""
                + flowParameters.termsOfServiceUrl + "\">Terms of Service</a> and <a href=\""
                + flowParameters.privacyPolicyUrl + "\">Privacy Policy</a>.", Html.FROM_HTML_MODE_LEGACY));
        footer.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
