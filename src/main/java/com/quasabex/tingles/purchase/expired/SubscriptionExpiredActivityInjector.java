/*
 * Static helpers that write injected dependencies straight into a SubscriptionExpiredActivity's
 * fields.
 */
package com.quasabex.tingles.purchase.expired;

import com.quasabex.tingles.base.Navigator;

public final class SubscriptionExpiredActivityInjector {
    /**
     * Assigns the field directly, so appNavigator must be visible from this package. A null
     * argument is stored as is.
     */
    public static void injectActivityDependencies(SubscriptionExpiredActivity _subscriptionExpiredActivity, Navigator appNavigator) {
        (_subscriptionExpiredActivity).appNavigator = appNavigator;
    }

    public static void injectPresenterFactory(SubscriptionExpiredActivity _subscriptionExpiredActivity, SubscriptionExpiredViewModel.SubscriptionExpiredViewModelFactory subscriptionExpiredViewModelFactory) {
        (_subscriptionExpiredActivity).subscriptionExpiredViewModelFactory = subscriptionExpiredViewModelFactory;
    }
}
