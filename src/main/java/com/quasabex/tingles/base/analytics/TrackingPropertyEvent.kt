package com.quasabex.tingles.base.analytics

/** Posted when we want to add / overwrite a tracking property. */
data class TrackingPropertyEvent<T>(val property: TrackingProperty<T>, val value: T?)
