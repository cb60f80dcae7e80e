/*
 * Checked exception type that carries no message, cause or extra state.
 */
package com.quasabex.tingles.base.utils.firebase;

public class RxFirebaseDataCastException extends Exception {}
