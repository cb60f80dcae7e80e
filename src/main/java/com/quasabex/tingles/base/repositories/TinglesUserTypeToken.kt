/*
 * Type token for reading a TinglesUser from a Firebase snapshot, used by the one-time fetch.
 */
package com.quasabex.tingles.base.repositories

import com.quasabex.tingles.data.persistent.cloud.TinglesUser
import com.google.firebase.database.GenericTypeIndicator

class TinglesUserTypeToken : GenericTypeIndicator<TinglesUser>()
