/*
 * Assigns the given analytics tracker to the tracking field of a TinglesFirebaseMessaging
 * instance.
 */
package com.quasabex.tingles.base.services.messaging;

import com.quasabex.tingles.base.analytics.AnalyticsTracker;

public final class TinglesFirebaseMessagingInjector {
    public static void inject(TinglesFirebaseMessaging object, AnalyticsTracker tracking) {

        object.tracking = tracking;
    }
}
