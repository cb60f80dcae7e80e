package com.quasabex.tingles.purchase;

import com.quasabex.tingles.purchase.promo.PromoCodeRedeemActivity;

/**
 * The type argument must stay PromoCodeRedeemActivity in both this interface and Builder.
 */
public interface PromoCodeRedeemSubcomponent extends dagger.android.b<PromoCodeRedeemActivity> {

    interface Builder extends dagger.android.b.a<PromoCodeRedeemActivity> {}

}
