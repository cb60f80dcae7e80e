// Stand-in for FirebaseUI Auth (not served by the registry): a plain sign-in UI over the FirebaseAuth stand-in.
// Email (typed into a dialog, no password check) and anonymous sign-in work; Google, Facebook, phone and other
// providers answer that they are not available here. AuthUI holds the provider configs and signs out.
package com.firebase.ui.auth;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AuthUI {
    /** Providers whose sign-in result is linked to an account by the caller's own view model. */
    public static final Set<String> SOCIAL_PROVIDERS =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("google.com", "facebook.com", "twitter.com", "github.com")));

    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance() {
        return instance;
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    /** One sign-in provider of the sign-in screen. */
    public static class IdpConfig implements Serializable {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        /** The builders here take no provider parameters. */
        public Bundle getParams() {
            return new Bundle();
        }

        private static class Builder {
            private final String providerId;

            Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId);
            }
        }

        public static final class EmailBuilder extends Builder {
            public EmailBuilder() {
                super("password");
            }
        }

        public static final class GoogleBuilder extends Builder {
            public GoogleBuilder() {
                super("google.com");
            }
        }

        public static final class FacebookBuilder extends Builder {
            public FacebookBuilder() {
                super("facebook.com");
            }
        }

        public static final class PhoneBuilder extends Builder {
            public PhoneBuilder() {
                super("phone");
            }
        }

        public static final class AnonymousBuilder extends Builder {
            public AnonymousBuilder() {
                super("anonymous");
            }
        }
    }
}
