package com.quasabex.tingles.purchase;

import com.quasabex.tingles.purchase.expired.SubscriptionExpiredActivity;

/**
 * The type argument must stay SubscriptionExpiredActivity in both this interface and Builder.
 */
public interface SubscriptionExpiredSubcomponent extends dagger.android.b<SubscriptionExpiredActivity> {

    interface Builder extends dagger.android.b.a<SubscriptionExpiredActivity> {}
}
