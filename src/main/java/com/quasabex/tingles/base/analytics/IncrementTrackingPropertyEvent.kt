package com.quasabex.tingles.base.analytics

/** Posted when we want to increment a tracking property. */
data class IncrementTrackingPropertyEvent(val property: TrackingProperty<Double>, val increment: Double)
