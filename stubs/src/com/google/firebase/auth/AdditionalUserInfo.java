// Stand-in for Firebase Authentication's AdditionalUserInfo (not served by the registry): whether the sign-in
// made a new account.
package com.google.firebase.auth;

public interface AdditionalUserInfo {
    boolean isNewUser();
}
