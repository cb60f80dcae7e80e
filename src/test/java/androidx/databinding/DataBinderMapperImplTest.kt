/*
 * Checks under Robolectric that data binding maps each listed layout, from the app and its library
 * modules, to its own generated `*BindingImpl` class with its views wired. One activity supplies
 * the themed inflater for every layout. The `inflate` helper inflates through DataBindingUtil,
 * asserts the runtime class and that the root view leads back to the same binding, and then casts
 * it. The test reads one view field from each binding. Last, it binds a view inflated without data
 * binding from its root tag alone.
 */
package androidx.databinding

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.quasabex.common.epoxy.binding.TryAgainBindingImpl
import com.quasabex.common.ui.layout.BaseLoadingListBindingImpl
import com.quasabex.tingles.base.toast.ToastBindingImpl
import com.quasabex.tingles.onboarding.databinding.ActivityWelcomeBindingImpl
import com.quasabex.tingles.purchase.binding.PromoCodeRedeemBindingImpl
import com.quasabex.tingles.settings.databinding.CancelSubscriptionDialogBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.quasabex.tingles.R as AppR

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    /**
     * The activity is built but never created or started, and only its layoutInflater is used. The
     * theme is set before any inflation so that theme attributes the layouts reference can
     * resolve.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).get().apply {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }

    /**
     * T is reified so its class can be compared at runtime. The assertEquals runs before the
     * unchecked cast, so a wrong mapping fails as an assertion and not as a ClassCastException.
     */
    private inline fun <reified T : ViewDataBinding> inflate(layout: Int): T {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(activity.layoutInflater, layout, null, false)
        assertEquals(T::class.java, binding.javaClass)
        // getBinding on the root returns the binding recorded on that view, so this proves the
        // generated code tagged the root it created.
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        return binding as T
    }

    @Test
    fun eachModuleMapperInflatesItsLayoutIntoItsBinding() {
        assertNotNull(inflate<BaseLoadingListBindingImpl>(AppR.layout.base_loading_list).recyclerView)
        assertNotNull(inflate<TryAgainBindingImpl>(AppR.layout.view_holder_error_placeholder).tryAgainButton)
        assertEquals(AppR.id.text, inflate<ToastBindingImpl>(AppR.layout.toast).textView.id)
        assertEquals(AppR.id.nevermind_button, inflate<CancelSubscriptionDialogBindingImpl>(AppR.layout.dialog_cancel_confirmation).nevermindButton.id)
        assertEquals(AppR.id.promo_code_input, inflate<PromoCodeRedeemBindingImpl>(AppR.layout.activity_promo_code_redeem).promoCodeInput.id)
        assertEquals(AppR.id.continue_button, inflate<ActivityWelcomeBindingImpl>(AppR.layout.activity_welcome).continueButton.id)

        // A view inflated without data binding is bound from its root tag alone.
        val view = activity.layoutInflater.inflate(AppR.layout.toast, null)
        // bind returns null when it finds no binding for the view. The `!!` then fails the test
        // with a NullPointerException.
        assertEquals(ToastBindingImpl::class.java, DataBindingUtil.bind<ViewDataBinding>(view)!!.javaClass)
    }
}
