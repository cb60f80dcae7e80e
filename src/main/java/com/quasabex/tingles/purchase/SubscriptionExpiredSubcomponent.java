/*
 * Dagger subcomponent that injects a SubscriptionExpiredActivity. Its nested Builder is the
 * factory that creates the injector from that activity.
 */
package com.quasabex.tingles.purchase;

import com.quasabex.tingles.purchase.expired.SubscriptionExpiredActivity;

@dagger.Subcomponent
public interface SubscriptionExpiredSubcomponent extends dagger.android.AndroidInjector<SubscriptionExpiredActivity> {

    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<SubscriptionExpiredActivity> {}
}
