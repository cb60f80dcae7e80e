package com.quasabex.tingles.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.e0;
import androidx.lifecycle.f0;

import com.quasabex.tingles.base.Navigator;
import com.quasabex.tingles.base.ResourceStringsKt;
import com.quasabex.tingles.base.analytics.AnalyticsEvent;
import com.quasabex.tingles.base.analytics2.Screen;
import com.quasabex.tingles.base.messaging.AppBus;
import com.quasabex.tingles.base.messaging.AppConfig;
import com.quasabex.tingles.base.messaging.Logger;
import com.quasabex.tingles.base.messaging.Toasts;
import com.quasabex.tingles.base.repositories.UserRepository;
import com.quasabex.tingles.base.services.AbTestManager;
import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.firebase.ui.auth.f.a.e_2;
import com.firebase.ui.auth.i.c;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.o_2;
import com.uber.autodispose.d;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sign-in screen that shows one button per configured provider and, once signed in, continues
 * either into onboarding or back to the previous screen.
 */
@SuppressLint("RestrictedApi")
public class LoginActivity extends com.firebase.ui.auth.g.a {
    private ProgressBar progressBar;
    private ViewGroup buttonHolder;
    private Button skipButton;
    private AuthViewModel authViewModel;
    /**
     * Each provider button adds one handler here, so that onActivityResult can forward results to
     * every provider.
     */
    private List<c<?>> providerHandlers;
    private boolean onboarding;

    // Injected
    Navigator navigator;
    AbTestManager appService;
    AppBus eventBus;
    UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate. The injected fields are used by callbacks that
        // super.onCreate may trigger.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        final com.firebase.ui.auth.data.model.b flowParameters = l0();
        authViewModel = new e0(this).a(AuthViewModel.class);
        authViewModel.i(flowParameters);

        // Read before setContentView because the flag chooses the layout. A missing extra means
        // the settings flow.
        onboarding = getIntent().getBooleanExtra(KEY_IS_ONBOARDING, false);
        setContentView(onboarding ? R.layout.activity_login_onboarding : R.layout.activity_login_settings);

        providerHandlers = new ArrayList<>();

        progressBar = findViewById(R.id.top_progress_bar);
        buttonHolder = findViewById(R.id.btn_holder);

        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            g0(toolbar);
            Z().s(true);
            Z().t(true);
        }

        List<com.firebase.ui.auth.c.c_2> providerConfigs = flowParameters.h;
        addProviderButtons(providerConfigs);

        // The terms and privacy view is shown only when both l0().c() and l0().e() are true.
        boolean termsAndPrivacyRequired = l0().c()
                && l0().e();

        final TextView tosAndPpView = findViewById(R.id.main_tos_and_pp);

        if (!termsAndPrivacyRequired) {
            tosAndPpView.setVisibility(View.GONE);
        } else {
            com.firebase.ui.auth.h.e.f_2.e(this, l0(), tosAndPpView);
        }

        // In onboarding the content is laid out under the system bars, and the skip and close
        // buttons are wired up.
        if (this.onboarding) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            skipButton = findViewById(R.id.skip_button);
            skipButton.setVisibility(View.VISIBLE);
            // Skip continues the flow without signing in.
            skipButton.setOnClickListener(v -> finishAuthFlow());

            findViewById(R.id.close_button).setOnClickListener(v -> onBackPressed());
        }

        authViewModel.k().g(this, new com.firebase.ui.auth.i.d<com.firebase.ui.auth.e_2>(this, R.string.fui_progress_dialog_signing_in) {
            @Override
            protected void c(Exception e) {
                // A user cancellation is dropped silently: no toast and no result.
                if (e instanceof UserCancellationException) {
                    return;
                }

                if (e instanceof FirebaseAuthAnonymousUpgradeException) {
                    // An anonymous upgrade conflict ends with code 5. Any other
                    // FirebaseUiException ends with code 0, which k0 treats as an error.
                    LoginActivity.this.k0(5, ((FirebaseAuthAnonymousUpgradeException) e).a().t());
                } else if (e instanceof FirebaseUiException) {
                    FirebaseUiException ue = (FirebaseUiException) e;
                    LoginActivity.this.k0(0, com.firebase.ui.auth.e_2.f(ue).t());
                } else {
                    String msg = getString(R.string.fui_error_unknown);
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void d(com.firebase.ui.auth.e_2 response) {
                n0(authViewModel.o(), response, null);
            }
        });

        // Disables the buttons until the services task reports back. k() below re-enables them.
        x(0);

        com.google.android.gms.tasks.g_2<Void> services = com.google.android.gms.common.e_2
                .r()
                .s(this);

        services.i(this, (com.google.android.gms.tasks.e_2<Void>) result -> {
            // On recreation authViewModel.P() is not run again.
            if (savedInstanceState != null) {
                return;
            }
            authViewModel.P();
        });

        // The failure is wrapped with code 2 and passed with request code 0. Because 0 is not
        // RESULT_OK, k0 shows an error.
        services.f(this, e -> k0(0, com.firebase.ui.auth.e_2.k(
                new FirebaseUiException(
                        2,
                        e))));

        services.c(this, (com.google.android.gms.tasks.c<Void>) task -> k());
    }

    private void addProviderButtons(List<com.firebase.ui.auth.c.c_2> providerConfigs) {
        f0.b(this);
        providerHandlers = new ArrayList<>();

        for (com.firebase.ui.auth.c.c_2 config : providerConfigs) {
            String providerId = config.b();

            int layout;
            // Both "password" and "emailLink" use the email button. These ids must match the ones
            // handled in bindProviderButton.
            switch (providerId) {
                case "google.com":
                    layout = R.layout.fui_idp_button_google;
                    break;
                case "facebook.com":
                    layout = R.layout.fui_idp_button_facebook;
                    break;
                case "password":
                case "emailLink":
                    layout = R.layout.fui_provider_button_email;
                    break;
                case "phone":
                    layout = R.layout.fui_provider_button_phone;
                    break;
                case "anonymous":
                    layout = R.layout.fui_provider_button_anonymous;
                    break;
                default:
                    // A generic OAuth config must carry a non-empty "generic_oauth_provider_id".
                    // Its button layout comes from "generic_oauth_button_id". Any other unknown id
                    // throws.
                    if (TextUtils.isEmpty(config.a().getString(
                            "generic_oauth_provider_id"))) {
                        throw new IllegalStateException("Unknown provider: " + providerId);
                    }
                    layout = config.a().getInt(
                            "generic_oauth_button_id");
                    break;
            }

            // The button is inflated without attaching, then bound, and only then added, so the
            // holder never has an unbound button.
            View loginButton = getLayoutInflater().inflate(layout, buttonHolder, false);

            bindProviderButton(config, loginButton);

            buttonHolder.addView(loginButton);
        }
    }

    private void bindProviderButton(final com.firebase.ui.auth.c.c_2 provider, final View loginButton) {
        e0 viewModelProvider = f0.b(this);
        final String providerId = provider.b();

        final c<?> handler;
        switch (providerId) {
            case "google.com":
                handler = viewModelProvider.a(com.firebase.ui.auth.f.a.f_2.class);
                ((com.firebase.ui.auth.f.a.f_2) handler).i(new com.firebase.ui.auth.f.a.f_2.a(provider));
                break;
            case "facebook.com":
                handler = viewModelProvider.a(com.firebase.ui.auth.f.a.c.class);
                ((com.firebase.ui.auth.f.a.c) handler).i(provider);
                break;
            case "password":
            case "emailLink":
                handler = viewModelProvider.a(com.firebase.ui.auth.f.a.b.class);
                ((com.firebase.ui.auth.f.a.b) handler).i(null);
                break;
            case "phone":
                handler = viewModelProvider.a(com.firebase.ui.auth.f.a.g_2.class);
                ((com.firebase.ui.auth.f.a.g_2) handler).i(provider);
                break;
            case "anonymous":
                handler = viewModelProvider.a(com.firebase.ui.auth.f.a.a.class);
                ((com.firebase.ui.auth.f.a.a) handler).i(l0());
                break;
            default:
                if (!TextUtils.isEmpty(provider.a().getString(
                        "generic_oauth_provider_id"))) {
                    handler = viewModelProvider.a(e_2.class);
                    ((e_2) handler).i(provider);
                } else {
                    throw new IllegalStateException("Unknown provider: " + providerId);
                }
        }
        // Registered so that onActivityResult forwards results to this handler.
        providerHandlers.add(handler);

        handler.k().g(this, new com.firebase.ui.auth.i.d<com.firebase.ui.auth.e_2>(this) {
            @Override
            protected void c(Exception e) {
                // An anonymous upgrade conflict ends as RESULT_CANCELED, with the response under
                // "extra_idp_response".
                if (e instanceof FirebaseAuthAnonymousUpgradeException) {
                    LoginActivity.this.k0(Activity.RESULT_CANCELED,
                            new Intent().putExtra(
                                    "extra_idp_response",
                                    com.firebase.ui.auth.e_2.f(e)));
                } else {
                    handleResult(com.firebase.ui.auth.e_2.f(e));
                }
            }

            @Override
            protected void d(com.firebase.ui.auth.e_2 response) {
                handleResult(response);
            }

            private void handleResult(com.firebase.ui.auth.e_2 result) {
                // Failures go to authViewModel.Q, and so do successes from providers in
                // com.firebase.ui.auth.c.e. All other successes end the activity through k0.
                if (!result.r()) {
                    authViewModel.Q(result);
                } else {
                    // Success!
                    if (com.firebase.ui.auth.c.e.contains(providerId)) {
                        authViewModel.Q(result);
                    } else {
                        LoginActivity.this.k0(result.r() ? RESULT_OK : RESULT_CANCELED, result.t());
                    }
                }
            }
        });

        loginButton.setOnClickListener(view -> {
            // When m0() is true, only the no-internet toast is shown and no sign-in starts.
            if (m0()) {
                Toast.makeText(
                        LoginActivity.this,
                        getString(R.string.fui_no_internet),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            FirebaseAuth authInstance = FirebaseAuth.getInstance(
                    com.google.firebase.c.k(l0().g));
            handler.n(authInstance, LoginActivity.this, provider.b());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is posted on every resume, including returns from provider screens.
        eventBus.post(new AnalyticsEvent.ScreenOpened(Screen.LogInScreen.INSTANCE));
    }

    @Override
    public void k0(final int requestCode, Intent data) {
        int rCode = requestCode;
        com.firebase.ui.auth.e_2 response = com.firebase.ui.auth.e_2.g(data);
        o_2 optional = FirebaseAuth.getInstance().g();

        // Only a successful result with a signed-in user completes the sign-in.
        if (rCode == RESULT_OK
                && response != null
                && optional != null) {

            // When response.r1() is true, the user is saved and the flow finishes at once.
            // Otherwise the result waits for the user to be fetched.
            if (response.r1()) {
                userRepository.saveUser(optional, response.n());
                Toasts.Toaster.showSuccess(this, R.string.user_accounts_created_success_toast);
                super.k0(requestCode, data);
                finishAuthFlow();
            } else {
                completeSignIn(optional, response.n(), requestCode, data);
            }
        } else if (response != null) {
            // Error code 1 shows the no-internet message. Every other error is also logged.
            if (response.j() != null && response.j().a() == 1) {
                Toasts.Toaster.showError(this, R.string.general_no_internet);
            } else {
                Toasts.Toaster.showError(this, R.string.general_unknown_error_2);
                Logger.Log2.error("Sign-in error: ", response.j());
            }
        }
    }

    /**
     * super.k0 and finishAuthFlow run only after the fetch completes. On failure the buttons are
     * re-enabled and the activity stays open.
     */
    private void completeSignIn(final o_2 optional, String userId, final int requestCode, final Intent data) {
        // x(0) runs on subscribe. The subscription is disposed with this activity's lifecycle.
        userRepository.fetchUserFromDatabase(optional, userId)
                .n(d -> x(0))
                .e(d.a(com.uber.autodispose.android.lifecycle.b.e(this)))
                .c(() -> {
                    String name = optional.H1();
                    String toastMessage;
                    // When the name is null, the generic welcome-back text is used.
                    if (name != null) {
                        toastMessage = ResourceStringsKt.formatUserWelcomeBackToast(getResources(), name);
                    } else {
                        toastMessage = getString(R.string.user_accounts_welcome_back_toast);
                    }
                    Toasts.Toaster.showMessage(this, toastMessage);

                    super.k0(requestCode, data);
                    finishAuthFlow();
                }, e -> {
                    // Revert back to the UI saying that we're not poppin' biscuits.
                    k();

                    Toasts.Toaster.showError(this, R.string.general_unknown_error_2);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request 109 is passed on as 102. The superclass, view model and
        // handlers all see the remapped code, in that order.
        if (requestCode == 109 && resultCode == RESULT_OK) {
            requestCode = 102;
        }
        super.onActivityResult(requestCode, resultCode, data);
        authViewModel.N(requestCode, resultCode, data);
        // Pass the activity result to every provider handler
        for (c<?> provider : providerHandlers) {
            provider.m(requestCode, resultCode, data);
        }
    }

    @Override
    public void x(int message) {
        progressBar.setVisibility(View.VISIBLE);
        for (int i = 0; i < buttonHolder.getChildCount(); i++) {
            View b = buttonHolder.getChildAt(i);
            b.setEnabled(false);
            b.setAlpha(0.75f);
        }

        if (skipButton != null) {
            skipButton.setEnabled(false);
            skipButton.setAlpha(0.5f);
        }
    }

    @Override
    public void k() {
        progressBar.setVisibility(View.INVISIBLE);
        for (int i = 0; i < buttonHolder.getChildCount(); i++) {
            View b = buttonHolder.getChildAt(i);
            b.setEnabled(true);
            b.setAlpha(1.0f);
        }

        if (skipButton != null) {
            skipButton.setEnabled(true);
            skipButton.setAlpha(1.0f);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // finish() runs before the superclass still gets the item.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private static final String KEY_IS_ONBOARDING = "TinglesAuthMethodPickerActivity.args.is_onboarding";

    /**
     * Create an intent to start LoginActivity
     *
     * @param context context
     * @param onboarding whether to finish auth back to onboarding or back to previous screen
     * @return Intent to start LoginActivity.class
     */
    @SuppressLint("RestrictedApi")
    public static Intent createIntent(Context context, Boolean onboarding) {
        com.firebase.ui.auth.data.model.b flowParameters = new com.firebase.ui.auth.data.model.b(
                com.google.firebase.c.j().l(),
                new ArrayList<>(Arrays.asList(
                        new com.firebase.ui.auth.c.c_2.f_2().a(),
                        new com.firebase.ui.auth.c.c_2.d().a(),
                        new com.firebase.ui.auth.c.c_2.b().a())),
                onboarding ? R.style.AppTheme_LoginActivity_Onboarding : R.style.AppTheme_LoginActivity_Settings,
                -1,
                "https://www.app-site.example/terms-of-service",
                "https://www.app-site.example/privacy-policy",
                AppConfig.AuthConfig.enableCredentials(),
                true,
                false,
                true,
                null,
                null
        );
        Intent intent = com.firebase.ui.auth.g.c.j0(context, LoginActivity.class, flowParameters);
        // Added after j0 builds the intent. onCreate reads it with a default of false.
        intent.putExtra(KEY_IS_ONBOARDING, onboarding);

        return intent;
    }

    private void finishAuthFlow() {
        // In onboarding this activity is not finished here; the purchase screen is started on top.
        if (onboarding) {
            eventBus.post(new AnalyticsEvent.PremiumDiscovered(Screen.WelcomeScreen.INSTANCE, Screen.WelcomeScreen.INSTANCE.getName()));
            startActivity(navigator.showOnboardingPurchaseImage());
        } else {
            // As the task root, finishing would leave an empty task, so the main activity is
            // started instead.
            if (isTaskRoot()) {
                startActivity(navigator.showMainActivity(false));
            } else {
                finish();
            }
        }
    }
}
