/*
 * Resolves layout resource ids and root view tags to binding instances for the four purchase
 * screens. getDataBinder looks the layout id up in layoutIds to get a case number from 1 to 4,
 * confirms that the root view's tag names that same layout, and only then builds the matching
 * BindingImpl. getLayoutId runs the other way, from a tag string to a layout id, so its tag
 * strings must match those in getDataBinder for both paths to agree. collectDependencies gives the
 * runtime three more mappers to consult alongside this one.
 */
package com.quasabex.tingles.purchase;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.quasabex.tingles.purchase.binding.OnboardingPurchaseImageBindingImpl;
import com.quasabex.tingles.purchase.binding.PremiumProductsBindingImpl;
import com.quasabex.tingles.purchase.binding.PromoCodeRedeemBindingImpl;
import com.quasabex.tingles.purchase.binding.SubscriptionExpiredBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Resolves the four purchase layouts to their binding classes. Any other layout id yields null
 * from both getDataBinder methods.
 */
public class PurchaseDataBinderMapper extends androidx.databinding.DataBinderMapper {

    // Maps layout resource ids to the index of their binding class
    private static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        // Values start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder treats
        // 0 as not found.
        layoutIds.put(R.layout.activity_onboarding_purchase_image, 1);
        layoutIds.put(R.layout.activity_premium_products, 2);
        layoutIds.put(R.layout.activity_promo_code_redeem, 3);
        layoutIds.put(R.layout.activity_subscription_expired, 4);
    }

    /**
     * Builds a new list on each call, and the capacity of 3 matches the three mappers added.
     */
    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.quasabex.common.ui.AppDataBinderMapper());
        result.add(new com.quasabex.tingles.base.TinglesDataBinderMapper());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.activity_premium_products yields 2, so case 2 runs. Any unmapped
        // id yields 0, skips the block and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // A null tag throws instead of returning null, so a mapped layout whose root has lost
            // its tag fails at once.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own layout's tag with the _0 suffix. A tag naming another
            // layout, even one of these four, throws IllegalArgumentException.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_onboarding_purchase_image_0".equals(tag)) {
                        return new OnboardingPurchaseImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_onboarding_purchase_image is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_premium_products_0".equals(tag)) {
                        return new PremiumProductsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_premium_products is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_promo_code_redeem_0".equals(tag)) {
                        return new PromoCodeRedeemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_promo_code_redeem is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_subscription_expired_0".equals(tag)) {
                        return new SubscriptionExpiredBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subscription_expired is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layout ids absent from layoutIds, which lets the runtime try the dependency
        // mappers instead.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        // For a mapped layout this only checks that the first view carries a tag. Whether or not
        // it matches, the method ends by returning null.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    // The layout a root tag names, for DataBindingUtil.bind(view). No layout here has variables.
    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_onboarding_purchase_image_0".equals(tag)) return R.layout.activity_onboarding_purchase_image;
        if ("layout/activity_premium_products_0".equals(tag)) return R.layout.activity_premium_products;
        if ("layout/activity_promo_code_redeem_0".equals(tag)) return R.layout.activity_promo_code_redeem;
        if ("layout/activity_subscription_expired_0".equals(tag)) return R.layout.activity_subscription_expired;
        // An unknown or null tag falls through to 0. Calling equals on the literal keeps a null
        // tag from throwing.
        return 0;
    }

    /**
     * Returns null for any id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
