/*
 * Auth status; only the signed-in case carries a user uid.
 */
package com.quasabex.tingles.base.network

sealed class AuthState {
    class SignedOut(val signedOut: Boolean) : AuthState()
    class SignedIn(val signedIn: Boolean, val userUid: String) : AuthState()
}
