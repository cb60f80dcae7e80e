package androidx.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.quasabex.tingles.base.toast.ToastBinding
import com.quasabex.tingles.base.toast.ToastBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    )

    private inline fun <reified T : ViewDataBinding> inflate(layout: Int): T {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
        assertEquals(T::class.java, binding.javaClass)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        return binding as T
    }

    @Test
    fun eachModuleMapperInflatesItsLayoutIntoItsBinding() {
        val toast: ToastBinding = inflate<ToastBindingImpl>(com.quasabex.tingles.base.R.layout.toast)
        assertEquals(com.quasabex.tingles.base.R.id.text, toast.textView.id)
        assertSame(toast.root, toast.containerLayout)
    }
}
