/*
 * Builds a sign-in screen from the FlowParameters in the launching intent, with one button per
 * provider config, each bound to a FirebaseUI sign-in handler. Handler results either end the
 * activity directly or go through AuthViewModel, whose own results reach the overridden finish. On
 * a successful result with a current Firebase user, finish either saves a new user or fetches an
 * existing one, then continues through finishAuthFlow. The onboarding extra chooses the layout,
 * whether skip and close are wired, and whether finishAuthFlow goes to the onboarding purchase
 * screen or back. showProgress and hideProgress disable and re-enable the buttons while the Play
 * services check and the user fetch run, and activity results fan out to the view model and every
 * handler.
 */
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
import androidx.lifecycle.ViewModelProvider;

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
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.remote.AnonymousSignInHandler;
import com.firebase.ui.auth.data.remote.EmailSignInHandler;
import com.firebase.ui.auth.data.remote.FacebookSignInHandler;
import com.firebase.ui.auth.data.remote.GenericIdpSignInHandler;
import com.firebase.ui.auth.data.remote.GoogleSignInHandler;
import com.firebase.ui.auth.data.remote.PhoneSignInHandler;
import com.firebase.ui.auth.ui.AppCompatBase;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.util.data.PrivacyDisclosureUtils;
import com.firebase.ui.auth.viewmodel.ProviderSignInBase;
import com.firebase.ui.auth.viewmodel.ResourceObserver;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseUser;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Sign-in screen that shows one button per configured provider and, once signed in, continues
 * either into onboarding or back to the previous screen.
 */
@SuppressLint("RestrictedApi")
public class LoginActivity extends AppCompatBase {
    private ProgressBar progressBar;
    private ViewGroup buttonHolder;
    private Button skipButton;
    private AuthViewModel authViewModel;
    /**
     * Filled by bindProviderButton in provider order; onActivityResult forwards results only to
     * the handlers in this list.
     */
    private List<ProviderSignInBase<?>> providerHandlers;
    /**
     * Read once from the intent in onCreate and used again by finishAuthFlow, so both must agree
     * on which mode the screen is in.
     */
    private boolean onboarding;

    // Injected
    @Inject Navigator navigator;
    @Inject AbTestManager appService;
    @Inject AppBus eventBus;
    @Inject UserRepository userRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate so the injected fields are already set when the
        // rest of onCreate and any base-class setup run.
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);
        // These are the parameters createIntent passed to createBaseIntent; the view model needs
        // them before start or startSignIn can run.
        final FlowParameters flowParameters = getFlowParams();
        authViewModel = new ViewModelProvider(this).get(AuthViewModel.class);
        authViewModel.init(flowParameters);

        // A missing extra counts as false, which selects the settings layout and leaves skipButton
        // null.
        onboarding = getIntent().getBooleanExtra(KEY_IS_ONBOARDING, false);
        setContentView(onboarding ? R.layout.activity_login_onboarding : R.layout.activity_login_settings);

        providerHandlers = new ArrayList<>();

        progressBar = findViewById(R.id.top_progress_bar);
        buttonHolder = findViewById(R.id.btn_holder);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // findViewById returns null when the inflated layout has no toolbar; then no action bar is
        // set and no Up button appears.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        List<AuthUI.IdpConfig> providerConfigs = flowParameters.providers;
        // Must follow setContentView and the buttonHolder lookup, because buttons are inflated
        // into that holder; an unmappable provider throws IllegalStateException here.
        addProviderButtons(providerConfigs);

        // The terms and privacy view is shown only when both URLs are provided.
        boolean termsAndPrivacyRequired = getFlowParams().isTermsOfServiceUrlProvided()
                && getFlowParams().isPrivacyPolicyUrlProvided();

        final TextView tosAndPpView = findViewById(R.id.main_tos_and_pp);

        if (!termsAndPrivacyRequired) {
            tosAndPpView.setVisibility(View.GONE);
        } else {
            PrivacyDisclosureUtils.setupTermsOfServiceFooter(this, getFlowParams(), tosAndPpView);
        }

        if (this.onboarding) {
            // Lets the onboarding layout extend under the status bar while keeping insets stable.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // skipButton is assigned only here, so in settings mode it stays null and showProgress
            // and hideProgress skip it.
            skipButton = findViewById(R.id.skip_button);
            skipButton.setVisibility(View.VISIBLE);
            // Skip continues the flow through finishAuthFlow without any sign-in.
            skipButton.setOnClickListener(v -> finishAuthFlow());

            findViewById(R.id.close_button).setOnClickListener(v -> onBackPressed());
        }

        // Observes the view model's sign-in operation; provider handlers feed it through
        // startSignIn in handleResult below.
        authViewModel.getOperation().observe(this, new ResourceObserver<IdpResponse>(this, R.string.fui_progress_dialog_signing_in) {
            @Override
            protected void onFailure(Exception e) {
                // A user cancellation does nothing, so the activity stays open with its buttons.
                if (e instanceof UserCancellationException) {
                    return;
                }

                if (e instanceof FirebaseAuthAnonymousUpgradeException) {
                    // An anonymous upgrade conflict ends with code 5. Any other
                    // FirebaseUiException ends with code 0, which finish treats as an error.
                    LoginActivity.this.finish(5, ((FirebaseAuthAnonymousUpgradeException) e).getResponse().toIntent());
                } else if (e instanceof FirebaseUiException) {
                    FirebaseUiException ue = (FirebaseUiException) e;
                    LoginActivity.this.finish(0, IdpResponse.from(ue).toIntent());
                } else {
                    // Unknown failures only show a toast; the activity is not finished and the
                    // user can try again.
                    String msg = getString(R.string.fui_error_unknown);
                    Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onSuccess(IdpResponse response) {
                startSaveCredentials(authViewModel.getCurrentUser(), response, null);
            }
        });

        // Disables the buttons until the services task reports back. hideProgress() below re-enables them.
        showProgress(0);

        // makeGooglePlayServicesAvailable may ask the user to install or update Play services; the
        // task fails if they cannot be made available.
        Task<Void> services = GoogleApiAvailability
                .getInstance()
                .makeGooglePlayServicesAvailable(this);

        // Passing the activity scopes the listener to its lifecycle.
        services.addOnSuccessListener(this, (OnSuccessListener<Void>) result -> {
            // On recreation authViewModel.start() is not run again.
            if (savedInstanceState != null) {
                return;
            }
            authViewModel.start();
        });

        // The failure is wrapped with code 2 and passed with request code 0. Because 0 is not
        // RESULT_OK, finish shows an error.
        services.addOnFailureListener(this, e -> finish(0, IdpResponse.getErrorIntent(
                new FirebaseUiException(
                        2,
                        e))));

        // Registered for completion, so the buttons come back on success and on failure alike.
        services.addOnCompleteListener(this, (OnCompleteListener<Void>) task -> hideProgress());
    }

    /**
     * Inflates one button per config in list order and binds it before adding it; these switch
     * keys match bindProviderButton's, so a provider id added to one switch must also be added to
     * the other.
     */
    private void addProviderButtons(List<AuthUI.IdpConfig> providerConfigs) {
        new ViewModelProvider(this);
        // Replaces the list onCreate created, so the handlers come only from this pass.
        providerHandlers = new ArrayList<>();

        for (AuthUI.IdpConfig config : providerConfigs) {
            String providerId = config.getProviderId();

            int layout;
            switch (providerId) {
                case "google.com":
                    layout = R.layout.fui_idp_button_google;
                    break;
                case "facebook.com":
                    layout = R.layout.fui_idp_button_facebook;
                    break;
                // Both email ids share one button layout here and one handler in
                // bindProviderButton.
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
                // Any other id is accepted only as a generic OAuth provider, meaning its params
                // hold a non-empty generic_oauth_provider_id; the button layout id is then read
                // from generic_oauth_button_id in the same params.
                default:
                    if (TextUtils.isEmpty(config.getParams().getString(
                            "generic_oauth_provider_id"))) {
                        throw new IllegalStateException("Unknown provider: " + providerId);
                    }
                    layout = config.getParams().getInt(
                            "generic_oauth_button_id");
                    break;
            }

            // attachToRoot is false so the holder's layout params apply, while the view is added
            // only after its click handler is bound.
            View loginButton = getLayoutInflater().inflate(layout, buttonHolder, false);

            bindProviderButton(config, loginButton);

            buttonHolder.addView(loginButton);
        }
    }

    /**
     * Gets the handler view model for the provider's class from this activity's ViewModelProvider,
     * so password and emailLink share one EmailSignInHandler instance; it then registers the
     * handler, observes its results and wires the button's click.
     */
    private void bindProviderButton(final AuthUI.IdpConfig provider, final View loginButton) {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        final String providerId = provider.getProviderId();

        final ProviderSignInBase<?> handler;
        switch (providerId) {
            case "google.com":
                handler = viewModelProvider.get(GoogleSignInHandler.class);
                ((GoogleSignInHandler) handler).init(new GoogleSignInHandler.Params(provider));
                break;
            case "facebook.com":
                handler = viewModelProvider.get(FacebookSignInHandler.class);
                ((FacebookSignInHandler) handler).init(provider);
                break;
            case "password":
            case "emailLink":
                handler = viewModelProvider.get(EmailSignInHandler.class);
                ((EmailSignInHandler) handler).init(null);
                break;
            case "phone":
                handler = viewModelProvider.get(PhoneSignInHandler.class);
                ((PhoneSignInHandler) handler).init(provider);
                break;
            case "anonymous":
                handler = viewModelProvider.get(AnonymousSignInHandler.class);
                ((AnonymousSignInHandler) handler).init(getFlowParams());
                break;
            default:
                if (!TextUtils.isEmpty(provider.getParams().getString(
                        "generic_oauth_provider_id"))) {
                    handler = viewModelProvider.get(GenericIdpSignInHandler.class);
                    ((GenericIdpSignInHandler) handler).init(provider);
                } else {
                    throw new IllegalStateException("Unknown provider: " + providerId);
                }
        }
        // Added before any click can start a sign-in, so results that come back through
        // onActivityResult reach this handler.
        providerHandlers.add(handler);

        handler.getOperation().observe(this, new ResourceObserver<IdpResponse>(this) {
            @Override
            protected void onFailure(Exception e) {
                // An anonymous upgrade conflict ends the activity at once with RESULT_CANCELED and
                // the response in the extra_idp_response extra.
                if (e instanceof FirebaseAuthAnonymousUpgradeException) {
                    LoginActivity.this.finish(Activity.RESULT_CANCELED,
                            new Intent().putExtra(
                                    "extra_idp_response",
                                    IdpResponse.from(e)));
                } else {
                    handleResult(IdpResponse.from(e));
                }
            }

            @Override
            protected void onSuccess(IdpResponse response) {
                handleResult(response);
            }

            private void handleResult(IdpResponse result) {
                // Failures go to authViewModel.startSignIn, and so do successes from providers in
                // AuthUI.SOCIAL_PROVIDERS. All other successes end the activity through finish.
                if (!result.isSuccessful()) {
                    authViewModel.startSignIn(result);
                } else {
                    // Success!
                    if (AuthUI.SOCIAL_PROVIDERS.contains(providerId)) {
                        authViewModel.startSignIn(result);
                    } else {
                        // Only successful results reach this branch, so the ternary always passes
                        // RESULT_OK.
                        LoginActivity.this.finish(result.isSuccessful() ? RESULT_OK : RESULT_CANCELED, result.toIntent());
                    }
                }
            }
        });

        loginButton.setOnClickListener(view -> {
            // When offline, only the no-internet toast is shown and no sign-in starts.
            if (isOffline()) {
                Toast.makeText(
                        LoginActivity.this,
                        getString(R.string.fui_no_internet),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // Uses the FirebaseAuth of the app named in the flow parameters, which createIntent
            // sets to the default app's name.
            FirebaseAuth authInstance = FirebaseAuth.getInstance(
                    FirebaseApp.getInstance(getFlowParams().appName));
            handler.startSignIn(authInstance, LoginActivity.this, provider.getProviderId());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including a return from a provider's sign-in screen.
        eventBus.post(new AnalyticsEvent.ScreenOpened(Screen.LogInScreen.INSTANCE));
    }

    @Override
    public void finish(final int requestCode, Intent data) {
        int rCode = requestCode;
        IdpResponse response = IdpResponse.fromResultIntent(data);
        FirebaseUser optional = FirebaseAuth.getInstance().getCurrentUser();

        // Only a successful result with a signed-in user completes the sign-in.
        if (rCode == RESULT_OK
                && response != null
                && optional != null) {

            // When the user is new, the user is saved and the flow finishes at once.
            // Otherwise the result waits for the user to be fetched.
            if (response.isNewUser()) {
                userRepository.saveUser(optional, response.getProviderType());
                Toasts.Toaster.showSuccess(this, R.string.user_accounts_created_success_toast);
                // super.finish delivers the result, then finishAuthFlow picks the next screen.
                super.finish(requestCode, data);
                finishAuthFlow();
            } else {
                // The provider type is passed in as completeSignIn's userId argument; the result
                // is delivered only after the fetch succeeds.
                completeSignIn(optional, response.getProviderType(), requestCode, data);
            }
        } else if (response != null) {
            // Error code 1 gets its own toast; any other error, including a null one, gets the
            // generic toast and is logged. A null response shows nothing at all.
            if (response.getError() != null && response.getError().getErrorCode() == 1) {
                Toasts.Toaster.showError(this, R.string.general_no_internet);
            } else {
                Toasts.Toaster.showError(this, R.string.general_unknown_error_2);
                Logger.Log2.error("Sign-in error: ", response.getError());
            }
        }
    }

    /**
     * super.finish and finishAuthFlow run only after the fetch completes. On failure the buttons are
     * re-enabled and the activity stays open.
     */
    private void completeSignIn(final FirebaseUser optional, String userId, final int requestCode, final Intent data) {
        // showProgress(0) runs on subscribe. The subscription is disposed with this activity's lifecycle.
        userRepository.fetchUserFromDatabase(optional, userId)
                .doOnSubscribe(d -> showProgress(0))
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(() -> {
                    // The welcome toast uses the display name when there is one, otherwise a
                    // generic welcome-back string.
                    String name = optional.getDisplayName();
                    String toastMessage;
                    if (name != null) {
                        toastMessage = ResourceStringsKt.formatUserWelcomeBackToast(getResources(), name);
                    } else {
                        toastMessage = getString(R.string.user_accounts_welcome_back_toast);
                    }
                    Toasts.Toaster.showMessage(this, toastMessage);

                    // Inside the lambda, super calls the base class's finish(int, Intent) and
                    // bypasses this class's override, so its checks do not run a second time.
                    super.finish(requestCode, data);
                    finishAuthFlow();
                }, e -> {
                    // Revert back to the UI saying that we're not poppin' biscuits.
                    hideProgress();

                    // The activity stays open, so the user can retry with any button.
                    Toasts.Toaster.showError(this, R.string.general_unknown_error_2);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result for request 109 is relabelled 102 before dispatch, so the base
        // class, the view model and every handler all see 102; failed results keep 109.
        if (requestCode == 109 && resultCode == RESULT_OK) {
            requestCode = 102;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched in this order: base class, then view model, then each handler in
        // providerHandlers order.
        authViewModel.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result to every provider handler
        for (ProviderSignInBase<?> provider : providerHandlers) {
            provider.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showProgress(int message) {
        progressBar.setVisibility(View.VISIBLE);
        // Dims every provider button to 0.75 and disables it, so no second sign-in can start while
        // one is in progress.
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
    public void hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space, so the buttons do not shift when
        // progress toggles.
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
            // This plain finish() ends the activity without going through the result-handling
            // overload; the item is still passed to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Written by createIntent and read by onCreate, so both must use this same key.
     */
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
        // Offers Google, Facebook and email in that order, which is also the button order; the
        // theme depends on onboarding.
        FlowParameters flowParameters = new FlowParameters(
                FirebaseApp.getInstance().getName(),
                new ArrayList<>(Arrays.asList(
                        new AuthUI.IdpConfig.GoogleBuilder().build(),
                        new AuthUI.IdpConfig.FacebookBuilder().build(),
                        new AuthUI.IdpConfig.EmailBuilder().build())),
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
        Intent intent = HelperActivityBase.createBaseIntent(context, LoginActivity.class, flowParameters);
        // Added after createBaseIntent builds the intent. onCreate reads it with a default of false.
        intent.putExtra(KEY_IS_ONBOARDING, onboarding);

        return intent;
    }

    /**
     * In onboarding mode, posts an analytics event and starts the onboarding purchase screen.
     * Otherwise, if this activity is its task's root, it opens the main screen, and if not, it
     * finishes back to the previous screen.
     */
    private void finishAuthFlow() {
        if (onboarding) {
            eventBus.post(new AnalyticsEvent.PremiumDiscovered(Screen.WelcomeScreen.INSTANCE, Screen.WelcomeScreen.INSTANCE.getName()));
            startActivity(navigator.showOnboardingPurchaseImage());
        } else {
            if (isTaskRoot()) {
                startActivity(navigator.showMainActivity(false));
            } else {
                finish();
            }
        }
    }
}
