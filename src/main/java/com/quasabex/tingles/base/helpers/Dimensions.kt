/*
 * Lets an Int in dp convert to pixels through DimensionUtils.
 */
package com.quasabex.tingles.base.helpers

import com.quasabex.tingles.base.messaging.DimensionUtils

fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)
