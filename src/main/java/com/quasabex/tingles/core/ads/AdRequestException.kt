/*
 * Carries the numeric ad error code, which also appears in the message.
 */
package com.quasabex.tingles.core.ads

class AdRequestException(val errorCode: Int) : Exception("Ad failed to load with error code: $errorCode")
