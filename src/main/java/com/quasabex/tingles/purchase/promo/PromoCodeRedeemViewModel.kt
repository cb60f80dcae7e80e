/*
 * Drives promo-code redemption and the purchase that follows, keeping both results in MvRx state.
 * redeem runs the server lookup and the RevenueCat offering lookup together and zips them into
 * PremiumPromotionData, so the code counts as valid only when both succeed. Any error from either
 * posts an analytics event. purchasePromotion reads the product back from promotionData, so it
 * depends on a successful redeem first. Its outcome lands in purchased and fires a one-shot
 * purchase event.
 */
package com.quasabex.tingles.purchase.promo

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.ViewModelContext
import com.android.billingclient.api.SkuDetails
import com.quasabex.common.ui.DisposableViewModel
import com.quasabex.tingles.base.analytics.AnalyticsEvent
import com.quasabex.tingles.base.events.SingleLiveEvent
import com.quasabex.tingles.base.messaging.AppBus
import com.quasabex.tingles.base.messaging.AppConfig
import com.quasabex.tingles.base.messaging.Logger
import com.quasabex.tingles.base.repositories.MonetizationRepository
import com.quasabex.tingles.data.remote.TinglesApi
import com.quasabex.tingles.data.remote.promo.PremiumPromotionResponse
import com.quasabex.tingles.purchase.factory.PremiumPromotionData
import com.quasabex.tingles.purchase.factory.PremiumPromotionMapper
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchaseProductWith
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import retrofit2.HttpException

class PromoCodeRedeemViewModel @AssistedInject constructor(
  @Assisted initialState: PromoCodeRedeemViewState,
  context: Context,
  private val monetizationRepository: MonetizationRepository,
  private val appBus: AppBus,
  private val tinglesApi: TinglesApi,
  private val premiumPromotionResponseToData: PremiumPromotionMapper
) : DisposableViewModel<PromoCodeRedeemViewState>(initialState) {

  /**
   * Emitted when the user has successfully redeemed their promo code
   */
  private val successEvents = SingleLiveEvent<Any>()

  /**
   * Emitted when the user has successfully purchased that premium offering associated with their promo code
   */
  private val purchaseEvents = SingleLiveEvent<Any>()

  /**
   * Fetches the [SkuDetails] of the package in the "promo" offering whose identifier matches [promoCode]
   */
  private fun fetchProduct(promoCode: String): Single<SkuDetails> =
    Single.create { emitter ->
      Purchases.sharedInstance.getOfferingsWith(
        onError = { err ->
          Logger.log("${err.code.description}${err.underlyingErrorMessage?.let { " | $it" }.orEmpty()}")
          emitter.onError(PromoCodeInvalid())
        },
        onSuccess = { offerings ->
          val p = offerings["promo"]?.availablePackages?.find { it.identifier.equals(promoCode, true) }

          if (p != null) {
            // The matching is case-insensitive, so an entry of "spring" finds a package named
            // "SPRING".
            emitter.onSuccess(p.product)
          } else {
            // A code the server accepts still fails here if no package in the "promo" offering
            // carries that identifier.
            emitter.onError(PromoCodeInvalid())
          }
        }
      )
    }

  /**
   * Redeem [promoCode] with Tingles API, mapping a 403 response to [PromoCodeExpired] and a 404 response
   * to [PromoCodeInvalid]
   */
  private fun redeemPromoCode(promoCode: String): Single<PremiumPromotionResponse> {
    // Only HTTP errors are translated. Any other failure, such as a network error, reaches the zip
    // unchanged.
    return tinglesApi.getPromotion(promoCode)
      .onErrorResumeNext {
        if (it is HttpException) {
          when (it.code()) {
            403 -> Single.error(PromoCodeExpired())
            404 -> Single.error(PromoCodeInvalid())
            else -> Single.error(it)
          }
        } else {
          Single.error(it)
        }
      }
  }

  fun getSuccessEvents(): LiveData<Any> = successEvents
  fun getPurchaseEvents(): LiveData<Any> = purchaseEvents

  /**
   * Purchases Premium through Google Play for the offering associated with the user's promo code.
   * When [AppConfig.isSignedIn] or [AppConfig.isGuest] holds, premium is granted through the
   * [MonetizationRepository] instead.
   */
  fun purchasePromotion(activity: AppCompatActivity) {
    // Loading is set before either branch, so the screen shows progress while the store flow or
    // the repository call runs.
    setState { copy(purchased = Loading()) }

    if (!AppConfig.isSignedIn() && !AppConfig.isGuest()) {
      // The product comes from the Success value of promotionData. Without it, the let block does
      // not run.
      withState { state ->
        state.promotionData()
          ?.product
          ?.let { product ->
            Purchases.sharedInstance.purchaseProductWith(
              activity,
              product,
              onError = { err, userCancelled ->
                if (userCancelled) {
                  // A user cancel returns purchased to Uninitialized rather than Fail, so backing
                  // out of the dialog is not shown as an error.
                  setState { copy(purchased = Uninitialized) }
                } else {
                  setState { copy(purchased = Fail(Exception(err.message))) }
                }
              },
              onSuccess = { _, _ ->
                setState { copy(purchased = Success(true)) }
                purchaseEvents.callImmediately()
              }
            )
          }
      }
    } else {
      // Signed-in and guest users skip the store purchase entirely and are marked purchased at
      // once.
      withState { monetizationRepository.grantDebugPremium(false) }
      setState { copy(purchased = Success(true)) }
      purchaseEvents.callImmediately()
    }
  }

  fun onSuccessHandled() {
    // successEvents is fired only from here, not from redeem itself.
    successEvents.call()
  }

  /**
   * Redeem user entered [promoCode]
   */
  fun redeem(promoCode: String) {
    (
      Single
        .zip(
          redeemPromoCode(promoCode),
          fetchProduct(promoCode),
          BiFunction<PremiumPromotionResponse, SkuDetails, PremiumPromotionData> { m, p -> premiumPromotionResponseToData.map(m, p) }
        )
        .doOnError { appBus.post(AnalyticsEvent.PromoCodeErrored(promoCode, it.message)) }
    ).execute {
      // execute wraps the zipped Single as Loading, then Success or Fail.
      copy(promotionData = it)
    }
  }

  /**
   * These types let the UI tell an expired code from an unknown one.
   */
  class PromoCodeExpired : Exception("Entered promo code has expired")
  class PromoCodeInvalid : Exception("Entered promo code is invalid")

  @AssistedInject.Factory
  interface AssistedFactory {
    fun create(initialState: PromoCodeRedeemViewState): PromoCodeRedeemViewModel
  }

  companion object : MvRxViewModelFactory<PromoCodeRedeemViewModel, PromoCodeRedeemViewState> {
    override fun create(viewModelContext: ViewModelContext, state: PromoCodeRedeemViewState): PromoCodeRedeemViewModel {
      // The cast assumes the host activity is PromoCodeRedeemActivity. Any other host throws
      // ClassCastException.
      return (viewModelContext.activity as PromoCodeRedeemActivity)
        .viewModelFactory
        .create(state)
    }
  }
}
