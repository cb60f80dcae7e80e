/*
 * Dagger subcomponent that injects a PromoCodeRedeemActivity. Its nested Builder factory creates
 * the injector from that activity.
 */
package com.quasabex.tingles.purchase;

import com.quasabex.tingles.purchase.promo.PromoCodeRedeemActivity;

@dagger.Subcomponent
public interface PromoCodeRedeemSubcomponent extends dagger.android.AndroidInjector<PromoCodeRedeemActivity> {

    @dagger.Subcomponent.Factory
    interface Builder extends dagger.android.AndroidInjector.Factory<PromoCodeRedeemActivity> {}

}
