package com.quasabex.tingles.base.analytics

import org.json.JSONArray

/** Converts a list to a JSON array. */
fun List<Any>.toJsonArray() = JSONArray(this)
