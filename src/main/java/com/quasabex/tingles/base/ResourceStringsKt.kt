/*
 * Fills localized strings by loading a resource and swapping named tokens written as :name[Type]
 * for the argument values. Matching ignores case and replaces every occurrence; if a translation
 * lacks the token, the text comes back unchanged and the value is dropped. Functions with several
 * values chain replace calls, handling the tokens in the order written. JvmName keeps the Java
 * class as ResourceStringsKt rather than ResourceStringsKtKt, so Java calls look like
 * ResourceStringsKt.formatGeneralMin(resources, 5).
 */
@file:JvmName("ResourceStringsKt")

package com.quasabex.tingles.base

import android.content.res.Resources

/**
 * For example, a resource reading ":MIN[int] min" with min 5 yields "5 min", since case is
 * ignored.
 */
fun Resources.formatGeneralMin(min: Int): String =
    getString(R.string.general_x_min).replace(":min[Int]", min.toString(), ignoreCase = true)

fun Resources.formatGeneralSec(sec: Int): String =
    getString(R.string.general_x_sec).replace(":sec[Int]", sec.toString(), ignoreCase = true)

fun Resources.formatPlayerPlaybackError(title: String): String =
    getString(R.string.player_playback_error_x).replace(":title[String]", title, ignoreCase = true)

/**
 * With hours 1 and minutes 30, a text like ":hoursRemaining[Int] h :minRemaining[Int] min" becomes
 * "1 h 30 min".
 */
fun Resources.formatSleepTimerHourMinLeft(hours: Int, minutes: Int): String = getString(R.string.player_sleep_timer_hour_min_left)
    .replace(":hoursRemaining[Int]", hours.toString(), ignoreCase = true)
    .replace(":minRemaining[Int]", minutes.toString(), ignoreCase = true)

fun Resources.formatSleepTimerMinLeft(minutes: Int): String =
    getString(R.string.player_sleep_timer_min_left).replace(":minRemaining[Int]", minutes.toString(), ignoreCase = true)

/**
 * Takes text the caller has already formatted, unlike the Int-based sleep timer variants.
 */
fun Resources.formatSleepTimerTimeLeft(timeLeft: String): String =
    getString(R.string.player_sleep_timer_x_time_left).replace(":timeLeft[String]", timeLeft, ignoreCase = true)

/**
 * The price arrives already formatted and is inserted verbatim.
 */
fun Resources.formatPremiumBilledYearlyAtX(price: String): String =
    getString(R.string.premium_purchase_billed_yearly_at_x).replace(":price[String]", price, ignoreCase = true)

fun Resources.formatPremiumOnboardingStart(price: String): String =
    getString(R.string.premium_purchase_onboarding_start_with_7_days_free).replace(
        ":price[String]",
        price,
        ignoreCase = true
    )

fun Resources.formatReviewDialogTitleOriginalArtist(artistName: String): String =
    getString(R.string.review_dialog_title_original_artist).replace(":artistName[String]", artistName, ignoreCase = true)

fun Resources.formatSearchNoResultTitle(searchTerm: String): String =
    getString(R.string.search_no_result_title).replace(":searchTerm[String]", searchTerm, ignoreCase = true)

/**
 * Replaces the version name first, then the version code in the result.
 */
fun Resources.formatSettingsApplicationVersion(versionName: String, versionCode: Int): String =
    getString(R.string.settings_application_version_x).replace(":versionName[String]", versionName, ignoreCase = true)
        .replace(":versionCode[Int]", versionCode.toString(), ignoreCase = true)

/**
 * The percentage is inserted as a bare integer, so any percent sign has to come from the resource
 * text.
 */
fun Resources.subscriptionManagementAlertMessageXOff(percentage: Int): String =
    getString(R.string.subscription_management_alert_message_x_off).replace(":percentage[Int]", percentage.toString(), ignoreCase = true)

fun Resources.subscriptionManagementAlertTitleXOff(percentage: Int): String =
    getString(R.string.subscription_management_alert_title_x_off).replace(":percentage[Int]", percentage.toString(), ignoreCase = true)

fun Resources.subscriptionManagementDescriptionFreeTrial(days: Int): String =
    getString(R.string.subscription_management_description_free_trial).replace(":days[Int]", days.toString(), ignoreCase = true)

/**
 * The date is inserted as given; any formatting happens at the caller.
 */
fun Resources.subscriptionManagementDescriptionRenew(date: String): String =
    getString(R.string.subscription_management_description_renew).replace(":date[String]", date, ignoreCase = true)

fun Resources.subscriptionManagementDescriptionSubscriptionExpiring(days: Int): String =
    getString(R.string.subscription_management_description_subscription_expiring).replace(":days[Int]", days.toString(), ignoreCase = true)

fun Resources.subscriptionManagementDescriptionTrialExpiring(days: Int): String =
    getString(R.string.subscription_management_description_trial_expiring).replace(":days[Int]", days.toString(), ignoreCase = true)

/**
 * Both days and percentage go into one string, days first.
 */
fun Resources.subscriptionManagementSubscriptionCountdownTimer(days: Int, percentage: Int): String = getString(R.string.subscription_management_subscription_countdown_timer)
    .replace(":days[Int]", days.toString(), ignoreCase = true)
    .replace(":percentage[Int]", percentage.toString(), ignoreCase = true)

fun Resources.formatSubscriptionExpirationDescription(days: Int): String =
    getString(R.string.subscription_management_subscription_expiration_description).replace(":days[Int]", days.toString(), ignoreCase = true)

fun Resources.formatSubscriptionTrialExpirationDescription(days: Int): String =
    getString(R.string.subscription_management_trial_expiration_description).replace(":days[Int]", days.toString(), ignoreCase = true)

/**
 * The username is inserted verbatim, with no trimming or escaping.
 */
fun Resources.formatUserWelcomeBackToast(username: String): String =
    getString(R.string.user_accounts_welcome_back_x_toast).replace(":username[String]", username, ignoreCase = true)
