/*
 * Tests onboarding from the welcome screen through three questionnaire steps, sign in and the
 * purchase screen to the main screen, with Firebase started before each test. Screens are followed
 * with next, which takes the activity the last screen started, checks its class and builds it.
 * Each step must therefore start exactly the screen the test names. Answers are stored in
 * UserPreferences and, after an email sign in, in the user's Firebase record. The monetization
 * repository must stay non-premium when the purchase fails.
 */
package com.quasabex.tingles.onboarding

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.quasabex.tingles.AppRule
import com.quasabex.tingles.R
import com.quasabex.tingles.TinglesApplication
import com.quasabex.tingles.auth.LoginActivity
import com.quasabex.tingles.base.preferences.SleepGoal
import com.quasabex.tingles.base.storage.FirebaseRefs
import com.quasabex.tingles.data.persistent.preferences.UserPreferences
import com.quasabex.tingles.main.home.MainActivity
import com.quasabex.tingles.onboarding.questionnaire.QuestionnaireActivity
import com.quasabex.tingles.purchase.onboarding_image.OnboardingPurchaseImageActivity
import com.quasabex.tingles.idle
import com.quasabex.tingles.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Opens the screen [from] started last, checking it is a [T]. */
inline fun <reified T : Activity> next(from: Activity): T = idle().let { _ ->
    Robolectric.buildActivity(T::class.java, shadowOf(from).nextStartedActivity.also {
        // A null intent or a different screen fails here, before anything is built; setup then
        // runs the new activity to resumed, so its views can be clicked at once.
        assertEquals(T::class.java.name, it?.component?.className)
    }).setup().get() }

fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()
/**
 * Clicks answers by their index among the question container's children, so an index given twice
 * is clicked twice.
 */
fun QuestionnaireActivity.answer(vararg indices: Int) = indices.forEach {
    findViewById<ViewGroup>(com.quasabex.tingles.onboarding.R.id.questions_container).getChildAt(it).performClick() }
/** Starts the manifest's FirebaseInitProvider, as Android does before the app (Robolectric's tests install no providers). */
fun startFirebase() { Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create() }
/**
 * Returns null when no toast has been shown or its view has no view with that id.
 */
fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.text)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @get:Rule
    val app = AppRule()

    // Runs before each test, so the screens' Firebase calls find an initialised app.
    @Before
    fun setUp() = startFirebase()

    private val monetization get() = (RuntimeEnvironment.getApplication() as TinglesApplication).monetizationRepository

    @Test
    fun newUserGoesThroughWelcomeQuestionnaireSignInAndPaywallToMain() {
        UserPreferences.welcomeSeen = false
        // With the welcome flag cleared, the main screen starts the welcome screen.
        val welcome = next<WelcomeActivity>(app.launchMain().get())
        welcome.click(R.id.continue_button)

        val useCase = next<QuestionnaireActivity>(welcome).apply { answer(1); click(R.id.continue_button) }
        val interests = next<QuestionnaireActivity>(useCase).apply { answer(0, 2); click(R.id.continue_button) }
        val asmr = next<QuestionnaireActivity>(interests).apply { answer(2); click(R.id.continue_button) }
        // Answer 1 of the first step is stored as STRESS_AND_ANXIETY, answers 0 and 2 of the
        // second as "asmr,nature_sounds", and answer 2 of the third as "no_talking".
        assertEquals(SleepGoal.STRESS_AND_ANXIETY.value, UserPreferences.useCase)
        assertEquals("asmr,nature_sounds", UserPreferences.contentInterests)
        assertEquals("no_talking", UserPreferences.asmrPreferences)

        // The host has no Play services, so the screen's check of them never ends and keeps its buttons dimmed; a click still reaches them.
        val login = next<LoginActivity>(asmr).apply { click(R.id.skip_button) }
        // Skipping leaves no signed-in user.
        assertNull(FirebaseAuth.getInstance().currentUser)
        val paywall = next<OnboardingPurchaseImageActivity>(login)
        val price = paywall.findViewById<TextView>(R.id.price_description)
        // The price shows "..." until the plan's details arrive.
        waitUntil("annual plan") { !price.text.contains("...") }
        paywall.click(R.id.buy_button)
        // No purchase completes on the test host, so buying fails with this toast and premium
        // stays off.
        waitUntil("purchase failed") { toastText() == "Something went wrong with the purchase. Please try again." }
        assertFalse(monetization.isPremium())
        paywall.click(R.id.close_button)
        next<MainActivity>(paywall)
        // Closing the paywall ends onboarding and marks the welcome as seen.
        assertEquals(true, UserPreferences.welcomeSeen)
        assertFalse(monetization.isPremium())
    }

    @Test
    fun emptyAnswerSetIsRefused() {
        // Built straight from the onboarding intent, the first questionnaire step runs without the
        // welcome screen.
        val useCase = Robolectric.buildActivity(QuestionnaireActivity::class.java,
            QuestionnaireActivity.createOnboardingIntent(RuntimeEnvironment.getApplication())).setup().get()
        useCase.click(R.id.continue_button)
        // With nothing picked, continue starts no screen.
        assertNull(shadowOf(useCase).nextStartedActivity)
        useCase.apply { answer(0); click(R.id.continue_button) }
        // Interests take several answers: one picked and picked again leaves none.
        val interests = next<QuestionnaireActivity>(useCase).apply { answer(3, 3); click(R.id.continue_button) }
        assertNull(shadowOf(interests).nextStartedActivity)
    }

    @Test
    fun emailTypedInSignsInAndSavesTheAnswersToTheUsersRecord() {
        // These answers are set before sign in, so they can be found in the user's record
        // afterwards.
        UserPreferences.useCase = SleepGoal.FUN.value
        UserPreferences.contentInterests = "nature_sounds"
        fun signIn(email: String): LoginActivity {
            val login = Robolectric.buildActivity(LoginActivity::class.java,
                LoginActivity.createIntent(RuntimeEnvironment.getApplication(), true)).setup().get()
            // The third child of the button holder opens the email dialog used here.
            login.findViewById<ViewGroup>(R.id.btn_holder).getChildAt(2).performClick()
            // The email field is the first child of the dialog's custom panel.
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            (dialog.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText(email)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            return login
        }
        // Signing in with the email moves on to the purchase screen.
        next<OnboardingPurchaseImageActivity>(signIn("ada@example.com"))
        val user = FirebaseAuth.getInstance().currentUser!!
        var record: Map<*, *>? = null
        // A one-off read of the user's record; onCancelled leaves record null, so a failed read
        // fails at the !! below.
        FirebaseRefs.usersRef(user).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { record = snapshot.value as Map<*, *>? }
            override fun onCancelled(error: DatabaseError) {}
        })
        // Both answers set above must be found in the record.
        assertEquals(listOf("fun", "nature_sounds"), listOf(record!!["useCase"], record!!["contentInterests"]))

        FirebaseAuth.getInstance().signOut()
        val again = signIn("ada@example.com")
        // Signing in again with the same address is greeted as a returning user.
        waitUntil("welcome back") { toastText() == "Welcome back, ada!" }
        next<OnboardingPurchaseImageActivity>(again)
        // Signs out so that no user stays signed in after the test.
        FirebaseAuth.getInstance().signOut()
    }
}
