package com.quasabex.tingles.data.remote.payloads

import com.squareup.moshi.JsonClass

/**
 * A payload that embeds a list of UUIDs.
 */
@JsonClass(generateAdapter = true)
data class UuidsPayload(val uuids: List<String>)
