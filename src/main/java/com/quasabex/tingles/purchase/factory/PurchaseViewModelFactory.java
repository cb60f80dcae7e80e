/*
 * Dagger factory whose get() builds a new PremiumPromotionMapper on every call, with no
 * dependencies.
 */
package com.quasabex.tingles.purchase.factory;

import dagger.internal.Factory;

public final class PurchaseViewModelFactory implements Factory<PremiumPromotionMapper> {
    @Override
    public PremiumPromotionMapper get() {
        return newPurchaseViewModel();
    }

    public static PurchaseViewModelFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static PremiumPromotionMapper newPurchaseViewModel() {
        return new PremiumPromotionMapper();
    }

    /**
     * Holder class idiom: INSTANCE is created when getInstance() first touches this class, and no
     * locking is needed.
     */
    private static final class InstanceHolder {
        private static final PurchaseViewModelFactory INSTANCE = new PurchaseViewModelFactory();
    }
}
