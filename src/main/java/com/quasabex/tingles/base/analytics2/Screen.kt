/*
 * Defines a closed set of screen identifiers. Each one is Parcelable, so it can be written into an
 * Android Parcel and read back. Thirty singleton objects carry fixed names, and IdScreen carries a
 * caller-supplied string instead. Equality and hashing live on the base class and look only at
 * name. So a singleton, an IdScreen with the same text, and either one read back from a parcel all
 * compare equal and land on the same map key. Singletons parcel a single int marker and come back
 * as the very same instance, while IdScreen parcels its string and comes back as a new object.
 */
package com.quasabex.tingles.base.analytics2

import android.os.Parcel
import android.os.Parcelable

/**
 * name is open so a subclass may supply it through a getter, and equals and hashCode at the bottom
 * read it through that override. Because the class is sealed, a when over Screen is exhaustive
 * only if it covers IdScreen and every object declared here.
 */
sealed class Screen(open val name: String): Parcelable {
    /** The screen itself; callers reach the objects through it too. */
    val instance: Screen get() = this

    /**
     * The same itemId is passed to the base constructor and returned by the name override, so both
     * views of name hold the same string for the life of the object.
     */
    class IdScreen(private val itemId: String): Screen(itemId) {

        /**
         * The getter returns itemId rather than the base property's stored value. Both hold the
         * same string, and equals and hashCode reach it through this getter.
         */
        override val name: String
            get() = itemId

        companion object {
            @JvmField
            val CREATOR = object: Parcelable.Creator<IdScreen> {
                // Reads exactly one string, matching the single writeString in writeToParcel. The
                // read and the write must stay in the same order and count, or later values in the
                // same parcel are read from the wrong position.
                override fun createFromParcel(parcel: Parcel): IdScreen {
                    // readString gives null when a null string was written in this slot, and !!
                    // turns that into a NullPointerException rather than building a screen with a
                    // null name.
                    return IdScreen(parcel.readString()!!)
                }

                // Used by the framework for typed arrays of IdScreen. Every slot starts as null
                // and is filled by createFromParcel.
                override fun newArray(size: Int): Array<IdScreen?> = arrayOfNulls(size)
            }
        }

        /**
         * Returns zero: the written data is a plain string, with no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes only itemId. The flags are not consulted, so the output is the same whether or
         * not the object is a return value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Example: IdScreen("Search") writes the string Search. Reading it back gives a new
            // IdScreen that equals the original and also equals SearchScreen, since equals
            // compares names only.
            parcel.writeString(itemId)
        }
    }

    // All other screens are below this.

    // "Welcome" screen
    object WelcomeScreen : Screen("Welcome") {
        @JvmField
        val CREATOR = object: Parcelable.Creator<WelcomeScreen?> {
            // Returns the existing singleton instead of constructing anything, so after a round
            // trip the result is the same reference as well as equal by name.
            override fun createFromParcel(parcel: Parcel): WelcomeScreen? {
                // Reads the one int that writeToParcel wrote. Any nonzero value, not only 1,
                // yields the singleton.
                return if (parcel.readInt() != 0) {
                    WelcomeScreen
                } else {
                    // A zero marker yields null, so a caller reading a WelcomeScreen from a parcel
                    // has to handle a null result.
                    null
                }
            }

            // arrayOfNulls gives size null slots, typed to the nullable element so it matches the
            // Creator's type parameter.
            override fun newArray(size: Int): Array<WelcomeScreen?> = arrayOfNulls(size)
        }

        /**
         * Zero, because only a plain int goes into the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * The object holds no state, so the payload is just a presence marker. The name is never
         * written; on read it comes from the object declaration itself.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Always writes 1, so for data written here the nonzero branch of createFromParcel
            // returns WelcomeScreen.
            parcel.writeInt(1)
        }
    }

    // "Player" screen
    object PlayerScreen : Screen("Player") {

        /**
         * Same marker scheme as WelcomeScreen. The name is Player, so IdScreen("Player") ==
         * PlayerScreen is true but IdScreen("player") == PlayerScreen is false, because the String
         * comparison in equals is case-sensitive.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<PlayerScreen?> {
            override fun createFromParcel(parcel: Parcel): PlayerScreen? {
                return if (parcel.readInt() != 0) {
                    PlayerScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<PlayerScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Home" screen
    object HomeScreen : Screen("Home") {

        /**
         * HomeScreen and IdScreen("Home") have equal names and therefore equal hash codes. Adding
         * both to a HashSet<Screen> keeps only the first, even though their classes differ.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<HomeScreen?> {
            override fun createFromParcel(parcel: Parcel): HomeScreen? {
                return if (parcel.readInt() != 0) {
                    HomeScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<HomeScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Explore Series" screen
    object ExploreSeriesScreen : Screen("Explore Series") {

        /**
         * The name contains a space: IdScreen("Explore Series") equals this object, while
         * IdScreen("ExploreSeries") does not.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<ExploreSeriesScreen?> {
            override fun createFromParcel(parcel: Parcel): ExploreSeriesScreen? {
                return if (parcel.readInt() != 0) {
                    ExploreSeriesScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<ExploreSeriesScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Explore Genres" screen
    object ExploreGenresScreen : Screen("Explore Genres") {

        /**
         * The parcel payload of each object is one int (four bytes) whatever the length of its
         * name, because the name is never written.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<ExploreGenresScreen?> {
            override fun createFromParcel(parcel: Parcel): ExploreGenresScreen? {
                return if (parcel.readInt() != 0) {
                    ExploreGenresScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<ExploreGenresScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Explore Artists" screen
    object ExploreArtistsScreen : Screen("Explore Artists") {

        /**
         * Since the read returns the singleton itself, an ExploreArtistsScreen read from a parcel
         * is === ExploreArtistsScreen. For IdScreen only == holds after a round trip.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<ExploreArtistsScreen?> {
            override fun createFromParcel(parcel: Parcel): ExploreArtistsScreen? {
                return if (parcel.readInt() != 0) {
                    ExploreArtistsScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<ExploreArtistsScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Search" screen
    object SearchScreen : Screen("Search") {

        /**
         * equals matches by name only, so SearchScreen == IdScreen("Search"). Code that must tell
         * the two apart needs an is check on the type.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<SearchScreen?> {
            override fun createFromParcel(parcel: Parcel): SearchScreen? {
                return if (parcel.readInt() != 0) {
                    SearchScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<SearchScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Review App Popup" screen
    object ReviewAppPopupScreen : Screen("Review App Popup") {

        /**
         * The name includes the word Popup, and names are compared as whole strings, so
         * IdScreen("Review App") does not match this object.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<ReviewAppPopupScreen?> {
            override fun createFromParcel(parcel: Parcel): ReviewAppPopupScreen? {
                return if (parcel.readInt() != 0) {
                    ReviewAppPopupScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<ReviewAppPopupScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Purchase Premium" screen
    object PurchasePremiumScreen : Screen("Purchase Premium") {

        /**
         * The instance property on this object returns PurchasePremiumScreen itself, as it returns
         * the receiver for every Screen.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<PurchasePremiumScreen?> {
            override fun createFromParcel(parcel: Parcel): PurchasePremiumScreen? {
                return if (parcel.readInt() != 0) {
                    PurchasePremiumScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<PurchasePremiumScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Artist Profile" screen
    object ArtistProfileScreen : Screen("Artist Profile") {

        /**
         * ArtistProfileScreen and the ArtistPreviewScreen below differ only in the second word of
         * their names, which is enough for equals to keep them apart.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<ArtistProfileScreen?> {
            override fun createFromParcel(parcel: Parcel): ArtistProfileScreen? {
                return if (parcel.readInt() != 0) {
                    ArtistProfileScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<ArtistProfileScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Artist Preview" screen
    object ArtistPreviewScreen : Screen("Artist Preview") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<ArtistPreviewScreen?> {
            // The int marker does not say which screen was written. When the value goes through
            // Parcel.writeParcelable, the framework records the class name, and that name selects
            // this CREATOR on read.
            override fun createFromParcel(parcel: Parcel): ArtistPreviewScreen? {
                return if (parcel.readInt() != 0) {
                    ArtistPreviewScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<ArtistPreviewScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Liked Videos" screen
    object LikedVideosScreen : Screen("Liked Videos") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<LikedVideosScreen?> {
            override fun createFromParcel(parcel: Parcel): LikedVideosScreen? {
                return if (parcel.readInt() != 0) {
                    LikedVideosScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<LikedVideosScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Recent Videos" screen
    object RecentVideosScreen : Screen("Recent Videos") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<RecentVideosScreen?> {
            // Called with the parcel positioned at this object's data. It consumes exactly one
            // int, leaving the position at the next value.
            override fun createFromParcel(parcel: Parcel): RecentVideosScreen? {
                return if (parcel.readInt() != 0) {
                    RecentVideosScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<RecentVideosScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Downloaded Videos" screen
    object DownloadedVideosScreen : Screen("Downloaded Videos") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<DownloadedVideosScreen?> {
            override fun createFromParcel(parcel: Parcel): DownloadedVideosScreen? {
                return if (parcel.readInt() != 0) {
                    DownloadedVideosScreen
                } else {
                    null
                }
            }

            // Returns size null slots, and a size of zero gives an empty array.
            override fun newArray(size: Int): Array<DownloadedVideosScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Playlist Detail" screen
    object PlaylistDetailScreen : Screen("Playlist Detail") {

        /**
         * The object has no fields, so two uses of PlaylistDetailScreen can never differ. A
         * per-item name can only be carried by IdScreen.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<PlaylistDetailScreen?> {
            override fun createFromParcel(parcel: Parcel): PlaylistDetailScreen? {
                return if (parcel.readInt() != 0) {
                    PlaylistDetailScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<PlaylistDetailScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "User Profile" screen
    object UserProfileScreen : Screen("User Profile") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<UserProfileScreen?> {
            override fun createFromParcel(parcel: Parcel): UserProfileScreen? {
                return if (parcel.readInt() != 0) {
                    UserProfileScreen
                } else {
                    // Reached only for a zero marker, which this object's own writeToParcel never
                    // produces.
                    null
                }
            }

            override fun newArray(size: Int): Array<UserProfileScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Log In" screen
    object LogInScreen : Screen("Log In") {

        /**
         * The name is Log In, with one space. equals does no trimming or case folding, so
         * IdScreen("Login") and IdScreen("Log In ") both compare unequal.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<LogInScreen?> {
            override fun createFromParcel(parcel: Parcel): LogInScreen? {
                return if (parcel.readInt() != 0) {
                    LogInScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<LogInScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Redeem Promo Code" screen
    object RedeemPromoCodeScreen : Screen("Redeem Promo Code") {

        /**
         * Redeem Promo Code and the Purchase Promo Code object below share a suffix but are
         * different strings, so they are not equal to each other.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<RedeemPromoCodeScreen?> {
            override fun createFromParcel(parcel: Parcel): RedeemPromoCodeScreen? {
                return if (parcel.readInt() != 0) {
                    RedeemPromoCodeScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<RedeemPromoCodeScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Purchase Promo Code" screen
    object PurchasePromoCodeScreen : Screen("Purchase Promo Code") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<PurchasePromoCodeScreen?> {
            override fun createFromParcel(parcel: Parcel): PurchasePromoCodeScreen? {
                return if (parcel.readInt() != 0) {
                    PurchasePromoCodeScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<PurchasePromoCodeScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Manage Notifications Popup" screen
    object ManageNotificationsPopupScreen : Screen("Manage Notifications Popup") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<ManageNotificationsPopupScreen?> {
            override fun createFromParcel(parcel: Parcel): ManageNotificationsPopupScreen? {
                // Any nonzero int returns the singleton, including negative values.
                return if (parcel.readInt() != 0) {
                    ManageNotificationsPopupScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<ManageNotificationsPopupScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Subscription Management" screen
    object SubscriptionManagementScreen : Screen("Subscription Management") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<SubscriptionManagementScreen?> {
            override fun createFromParcel(parcel: Parcel): SubscriptionManagementScreen? {
                return if (parcel.readInt() != 0) {
                    SubscriptionManagementScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<SubscriptionManagementScreen?> = arrayOfNulls(size)
        }

        /**
         * Zero means the CONTENTS_FILE_DESCRIPTOR bit is not set for this object.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Cancel Subscription Popup" screen
    object CancelSubscriptionPopupScreen : Screen("Cancel Subscription Popup") {

        /**
         * The three Cancel Subscription objects share a name prefix but differ as whole strings.
         * Each is equal only to itself and to an IdScreen carrying its exact name.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<CancelSubscriptionPopupScreen?> {
            override fun createFromParcel(parcel: Parcel): CancelSubscriptionPopupScreen? {
                return if (parcel.readInt() != 0) {
                    CancelSubscriptionPopupScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<CancelSubscriptionPopupScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Cancel Subscription Confirmation Popup" screen
    object CancelSubscriptionConfirmationPopupScreen : Screen("Cancel Subscription Confirmation Popup") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<CancelSubscriptionConfirmationPopupScreen?> {
            override fun createFromParcel(parcel: Parcel): CancelSubscriptionConfirmationPopupScreen? {
                return if (parcel.readInt() != 0) {
                    CancelSubscriptionConfirmationPopupScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<CancelSubscriptionConfirmationPopupScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Cancel Subscription Offer Popup" screen
    object CancelSubscriptionOfferPopupScreen : Screen("Cancel Subscription Offer Popup") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<CancelSubscriptionOfferPopupScreen?> {
            override fun createFromParcel(parcel: Parcel): CancelSubscriptionOfferPopupScreen? {
                return if (parcel.readInt() != 0) {
                    CancelSubscriptionOfferPopupScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<CancelSubscriptionOfferPopupScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Subscription Expiration" screen
    object SubscriptionExpirationScreen : Screen("Subscription Expiration") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<SubscriptionExpirationScreen?> {
            // Subscription Expiration and the Trial Expiration object below differ in their first
            // word. Because equals compares full strings, a shared suffix never makes them match.
            override fun createFromParcel(parcel: Parcel): SubscriptionExpirationScreen? {
                return if (parcel.readInt() != 0) {
                    SubscriptionExpirationScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<SubscriptionExpirationScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Trial Expiration" screen
    object TrialExpirationScreen : Screen("Trial Expiration") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<TrialExpirationScreen?> {
            override fun createFromParcel(parcel: Parcel): TrialExpirationScreen? {
                return if (parcel.readInt() != 0) {
                    TrialExpirationScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<TrialExpirationScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Questionnaire Use Case" screen
    object QuestionnaireUseCaseScreen : Screen("Questionnaire Use Case") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<QuestionnaireUseCaseScreen?> {
            override fun createFromParcel(parcel: Parcel): QuestionnaireUseCaseScreen? {
                return if (parcel.readInt() != 0) {
                    QuestionnaireUseCaseScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<QuestionnaireUseCaseScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Questionnaire Content Interests" screen
    object QuestionnaireContentInterestsScreen : Screen("Questionnaire Content Interests") {

        /**
         * Objects do not override name, so here it is read from the base property set by the
         * constructor argument, unlike IdScreen's getter.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<QuestionnaireContentInterestsScreen?> {
            override fun createFromParcel(parcel: Parcel): QuestionnaireContentInterestsScreen? {
                return if (parcel.readInt() != 0) {
                    QuestionnaireContentInterestsScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<QuestionnaireContentInterestsScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Questionnaire ASMR Preferences" screen
    object QuestionnaireAsmrPreferencesScreen : Screen("Questionnaire ASMR Preferences") {

        @JvmField
        val CREATOR = object: Parcelable.Creator<QuestionnaireAsmrPreferencesScreen?> {
            override fun createFromParcel(parcel: Parcel): QuestionnaireAsmrPreferencesScreen? {
                return if (parcel.readInt() != 0) {
                    QuestionnaireAsmrPreferencesScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<QuestionnaireAsmrPreferencesScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    // "Outside Trigger" screen
    object OutsideTriggerScreen : Screen("Outside Trigger") {

        /**
         * This is the last of the thirty named singletons. Together with IdScreen they are the
         * thirty-one direct subclasses, so a when over Screen must list all of them or add an else
         * branch.
         */
        @JvmField
        val CREATOR = object: Parcelable.Creator<OutsideTriggerScreen?> {
            override fun createFromParcel(parcel: Parcel): OutsideTriggerScreen? {
                return if (parcel.readInt() != 0) {
                    OutsideTriggerScreen
                } else {
                    null
                }
            }

            override fun newArray(size: Int): Array<OutsideTriggerScreen?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    /**
     * Any Screen matches any other Screen with the same name, whatever its subclass:
     * IdScreen("Home") == HomeScreen is true. A non-Screen argument, including null, gives false.
     * No subclass overrides this method, so it applies to IdScreen and to every object above.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Screen -> other.name == name
            else -> false
        }
    }

    /**
     * The hash comes from name alone, so it agrees with equals: screens that are equal share a
     * name and therefore a hash. If either method changes without the other, HashMap and HashSet
     * lookups stop finding matching keys.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }
}
