/*
 * Type token that lets Firebase Database turn a snapshot into a TinglesUser, used by the live
 * sync.
 */
package com.quasabex.tingles.base.repositories

import com.quasabex.tingles.data.persistent.cloud.TinglesUser
import com.google.firebase.database.GenericTypeIndicator

class TinglesUserSyncTypeToken : GenericTypeIndicator<TinglesUser>()
