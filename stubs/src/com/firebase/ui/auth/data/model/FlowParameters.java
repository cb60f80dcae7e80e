// Stand-in for FirebaseUI Auth's sign-in screen settings (not served by the registry): see AuthUI.java.
package com.firebase.ui.auth.data.model;

import android.text.TextUtils;

import com.firebase.ui.auth.AuthUI;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FlowParameters implements Serializable {
    public final String appName;
    public final List<AuthUI.IdpConfig> providers;
    public final int themeId;
    public final int logoId;
    public final String termsOfServiceUrl;
    public final String privacyPolicyUrl;
    public final boolean enableCredentials;
    public final boolean enableHints;
    public final boolean enableAnonymousUpgrade;
    public final boolean alwaysShowProviderChoice;
    public final String emailLink;

    /** The last argument, a custom layout of the provider picker, is not supported here and must be null. */
    public FlowParameters(String appName, List<AuthUI.IdpConfig> providers, int themeId, int logoId,
                          String termsOfServiceUrl, String privacyPolicyUrl, boolean enableCredentials,
                          boolean enableHints, boolean enableAnonymousUpgrade, boolean alwaysShowProviderChoice,
                          String emailLink, Void authMethodPickerLayout) {
        // A null appName is kept here; FirebaseUI's FlowParameters throws on it.
        this.appName = appName;
        this.providers = new ArrayList<>(providers);
        this.themeId = themeId;
        this.logoId = logoId;
        this.termsOfServiceUrl = termsOfServiceUrl;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.enableCredentials = enableCredentials;
        this.enableHints = enableHints;
        this.enableAnonymousUpgrade = enableAnonymousUpgrade;
        this.alwaysShowProviderChoice = alwaysShowProviderChoice;
        this.emailLink = emailLink;
    }

    public boolean isTermsOfServiceUrlProvided() {
        return !TextUtils.isEmpty(termsOfServiceUrl);
    }

    public boolean isPrivacyPolicyUrlProvided() {
        return !TextUtils.isEmpty(privacyPolicyUrl);
    }
}
