package com.quasabex.tingles.base.analytics

import org.json.JSONArray

/** Converts a list or set to a JSON array. */
fun Collection<Any>.toJsonArray() = JSONArray(this)
