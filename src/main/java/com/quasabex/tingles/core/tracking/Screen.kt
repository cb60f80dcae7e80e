/*
 * Defines a sealed set of Android Parcelable screen identifiers, each carrying a text label. The
 * base Screen holds the label and bases equality and hashing on it alone, so instances of
 * different subtypes with the same label compare equal. RAW wraps any caller-given string and
 * writes it to the parcel. Every other subtype has a fixed label and writes only the marker int 1.
 * Its CREATOR turns that marker back into a fresh instance, or into null when it reads zero. The
 * payloads carry no type tag of their own, so a parcel can only be read back by the CREATOR of the
 * subtype that wrote it.
 */
package com.quasabex.tingles.core.tracking

import android.os.Parcel
import android.os.Parcelable

/**
 * Because the class is sealed, its direct subtypes are limited to those declared with it, so a
 * when over Screen can be exhaustive. The label is open so that RAW can override it with a getter.
 */
sealed class Screen(open val label: String) : Parcelable {
    // Screens are considered equal when their labels match.
    override fun equals(other: Any?) = (other as? Screen)?.label?.equals(label) ?: false

    /**
     * Hashing the same label that equals compares keeps the two consistent. In a HashSet,
     * RAW("Player") and PLAYER() therefore take a single entry.
     */
    override fun hashCode() = label.hashCode()

    /**
     * This is the only subtype whose label comes from the caller, and the only one that writes
     * real data to the parcel.
     */
    class RAW(private val id: String) : Screen(id) {
        // The getter returns the same id that was passed to the super constructor, so the base
        // label and this override agree.
        override val label: String
            get() = id

        // Zero means the payload holds no special objects such as file descriptors.
        override fun describeContents() = 0

        // The flags are ignored, so the output does not depend on them.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The id string is the whole payload. createFromParcel must read exactly one string
            // back in the same position.
            parcel.writeString(id)
        }

        // Naming the companion object CREATOR gives the class the static CREATOR field that
        // Android's parcel reading looks up for a Parcelable type.
        companion object CREATOR : Parcelable.Creator<RAW> {
            /**
             * Reads back the single string written by writeToParcel. The rebuilt RAW has the same
             * label, so it compares equal to the instance that was written.
             */
            override fun createFromParcel(parcel: Parcel) = RAW(parcel.readString())

            /**
             * Returns an array of the requested size filled with nulls, which the parcel framework
             * fills in when it reads typed arrays.
             */
            override fun newArray(size: Int) = arrayOfNulls<RAW>(size)
        }
    }

    /**
     * This is a stateless subtype with a fixed label. Its label is never written to the parcel; on
     * reading, it comes back from the constructor.
     */
    class QUESTIONNAIRE_WELCOME : Screen("Questionnaire welcome") {
        /**
         * Zero again means there are no file descriptors or other special objects in the payload.
         */
        override fun describeContents() = 0

        /**
         * The class has no fields to save, so only a marker is written.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The int 1 marks that an instance is present. The paired createFromParcel treats any
            // non-zero value this way.
            parcel.writeInt(1)
        }

        /**
         * The type parameter is the concrete subtype, so createFromParcel and newArray are typed
         * to QUESTIONNAIRE_WELCOME rather than to Screen.
         */
        companion object CREATOR : Parcelable.Creator<QUESTIONNAIRE_WELCOME> {
            /**
             * Reads the marker int. If it is non-zero, a fresh instance is built; if it is zero,
             * null is returned, which makes the result type nullable. A round trip of
             * writeToParcel yields 1 and therefore an instance.
             */
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) QUESTIONNAIRE_WELCOME() else null

            /**
             * Array slots start as null and are filled by the reader.
             */
            override fun newArray(size: Int) = arrayOfNulls<QUESTIONNAIRE_WELCOME>(size)
        }
    }

    /**
     * This subtype follows the same marker layout. Its label, not its class name, is what equality
     * and hashing use.
     */
    class QUESTIONNAIRE_ASMR_FAMILIARITY : Screen("Questionnaire ASMR familiarity") {
        override fun describeContents() = 0

        /**
         * The flags parameter is unused here, just as in RAW.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<QUESTIONNAIRE_ASMR_FAMILIARITY> {
            /**
             * Reading 1 gives a new QUESTIONNAIRE_USE_CASE... correction: reading 1 gives a new
             * QUESTIONNAIRE_ASMR_FAMILIARITY, while reading 0 gives null. Exactly one int is
             * consumed either way.
             */
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) QUESTIONNAIRE_ASMR_FAMILIARITY() else null

            override fun newArray(size: Int) = arrayOfNulls<QUESTIONNAIRE_ASMR_FAMILIARITY>(size)
        }
    }
    
    /**
     * This is a fixed-label subtype with no state. Two separately built instances compare equal
     * through the label.
     */
    class QUESTIONNAIRE_USE_CASE : Screen("Questionnaire use case") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<QUESTIONNAIRE_USE_CASE> {
            /**
             * Consumes exactly one int, matching the single writeInt in writeToParcel, so any data
             * that follows in the parcel stays aligned.
             */
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) QUESTIONNAIRE_USE_CASE() else null

            override fun newArray(size: Int) = arrayOfNulls<QUESTIONNAIRE_USE_CASE>(size)
        }
    }

    /**
     * Each PLAYER() call creates a new object rather than a shared singleton. Compare screens with
     * ==, which uses the label; === would see two different objects.
     */
    class PLAYER : Screen("Player") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the marker is written. The "Player" label is rebuilt by the constructor on
            // reading.
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PLAYER> {
            /**
             * If the marker read is zero, the result is null instead of a PLAYER.
             */
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) PLAYER() else null

            override fun newArray(size: Int) = arrayOfNulls<PLAYER>(size)
        }
    }

    /**
     * This subtype carries the label "Home". RAW("Home") would compare equal to it.
     */
    class HOME : Screen("Home") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<HOME> {
            /**
             * The marker-to-instance rule is the same as in the other fixed-label subtypes.
             */
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) HOME() else null

            override fun newArray(size: Int) = arrayOfNulls<HOME>(size)
        }
    }

    /**
     * This is a fixed-label subtype, parceled as the single marker int.
     */
    class ARTISTS : Screen("Artists") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTISTS> {
            /**
             * Reading a non-zero marker gives a new ARTISTS; reading zero gives null.
             */
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTISTS() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTISTS>(size)
        }
    }


    /**
     * The layout is the same as above: one marker int, with the label supplied by the constructor.
     */
    class SEARCH : Screen("Search") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        /**
         * Each subtype needs its own CREATOR because the reader picks the creator by concrete
         * class.
         */
        companion object CREATOR : Parcelable.Creator<SEARCH> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) SEARCH() else null

            override fun newArray(size: Int) = arrayOfNulls<SEARCH>(size)
        }
    }

    /**
     * The label word order differs from the class name. Any code that matches screens by label
     * must use "Onboarding favorite artists".
     */
    class FAVORITE_ARTISTS_ONBOARDING : Screen("Onboarding favorite artists") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<FAVORITE_ARTISTS_ONBOARDING> {
            /**
             * One int is read. Non-zero gives an instance and zero gives null.
             */
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) FAVORITE_ARTISTS_ONBOARDING() else null

            override fun newArray(size: Int) = arrayOfNulls<FAVORITE_ARTISTS_ONBOARDING>(size)
        }
    }

    /**
     * Its label "Favorite artists" is distinct from the onboarding label above, so the two screens
     * never compare equal.
     */
    class FAVORITE_ARTISTS : Screen("Favorite artists") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<FAVORITE_ARTISTS> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) FAVORITE_ARTISTS() else null

            override fun newArray(size: Int) = arrayOfNulls<FAVORITE_ARTISTS>(size)
        }
    }

    /**
     * This subtype is stateless and has a fixed label.
     */
    class TRIGGERS : Screen("Triggers") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<TRIGGERS> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) TRIGGERS() else null

            override fun newArray(size: Int) = arrayOfNulls<TRIGGERS>(size)
        }
    }

    /**
     * The label "Outside trigger" is distinct from "Triggers", so these two subtypes stay unequal.
     */
    class OUTSIDE_TRIGGER : Screen("Outside trigger") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<OUTSIDE_TRIGGER> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) OUTSIDE_TRIGGER() else null

            override fun newArray(size: Int) = arrayOfNulls<OUTSIDE_TRIGGER>(size)
        }
    }

    /**
     * The marker layout is the same; no artist data is parceled, only the fixed label's presence.
     */
    class SUPPORT_ARTIST : Screen("Support artist") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SUPPORT_ARTIST> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) SUPPORT_ARTIST() else null

            override fun newArray(size: Int) = arrayOfNulls<SUPPORT_ARTIST>(size)
        }
    }

    /**
     * The label keeps a capital P, and since equality is case-sensitive, RAW("Buy premium") would
     * not match this screen.
     */
    class BUY_PREMIUM : Screen("Buy Premium") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<BUY_PREMIUM> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) BUY_PREMIUM() else null

            override fun newArray(size: Int) = arrayOfNulls<BUY_PREMIUM>(size)
        }
    }

    /**
     * This subtype is stateless and keeps its fixed label.
     */
    class PURCHASE_EXCLUSIVE_VIDEO_POPUP : Screen("Purchase exclusive video popup") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PURCHASE_EXCLUSIVE_VIDEO_POPUP> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) PURCHASE_EXCLUSIVE_VIDEO_POPUP() else null

            override fun newArray(size: Int) = arrayOfNulls<PURCHASE_EXCLUSIVE_VIDEO_POPUP>(size)
        }
    }

    /**
     * The label "Artist detail" is the only value that identifies this screen in comparisons.
     */
    class ARTIST_DETAIL : Screen("Artist detail") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTIST_DETAIL> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTIST_DETAIL() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTIST_DETAIL>(size)
        }
    }

    /**
     * The artist video list labels share a prefix and differ only in their last word. That
     * difference is what keeps them unequal.
     */
    class ARTIST_VIDEOS_TOP : Screen("Artist Video list top") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTIST_VIDEOS_TOP> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTIST_VIDEOS_TOP() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTIST_VIDEOS_TOP>(size)
        }
    }

    /**
     * The "recent" variant compares unequal to the "top" and "exclusive" ones because the full
     * label strings differ.
     */
    class ARTIST_VIDEOS_RECENT : Screen("Artist Video list recent") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTIST_VIDEOS_RECENT> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTIST_VIDEOS_RECENT() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTIST_VIDEOS_RECENT>(size)
        }
    }

    /**
     * This is the third artist video list label. The same single-int layout is used.
     */
    class ARTIST_VIDEOS_EXCLUSIVE : Screen("Artist Video list exclusive") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTIST_VIDEOS_EXCLUSIVE> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTIST_VIDEOS_EXCLUSIVE() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTIST_VIDEOS_EXCLUSIVE>(size)
        }
    }

    /**
     * This subtype has the fixed label "Artist Rewards list".
     */
    class ARTIST_REWARDS : Screen("Artist Rewards list") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTIST_REWARDS> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTIST_REWARDS() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTIST_REWARDS>(size)
        }
    }

    /**
     * This subtype has the fixed label "Artist Playlist list". It is distinct from the "Artist
     * playlist detail" label further down.
     */
    class ARTIST_PLAYLISTS : Screen("Artist Playlist list") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTIST_PLAYLISTS> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTIST_PLAYLISTS() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTIST_PLAYLISTS>(size)
        }
    }

    /**
     * This subtype is stateless and parcels as one int.
     */
    class ARTIST_PREVIEW : Screen("Artist preview") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTIST_PREVIEW> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTIST_PREVIEW() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTIST_PREVIEW>(size)
        }
    }

    /**
     * The label "Chat support guard" differs from "Chat", so these two screens are kept apart.
     */
    class CHAT_SUPPORT_GUARD : Screen("Chat support guard") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CHAT_SUPPORT_GUARD> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) CHAT_SUPPORT_GUARD() else null

            override fun newArray(size: Int) = arrayOfNulls<CHAT_SUPPORT_GUARD>(size)
        }
    }

    /**
     * This subtype has the shortest fixed label, "Chat". Equality is still a full-string
     * comparison, not a prefix match.
     */
    class CHAT : Screen("Chat") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<CHAT> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) CHAT() else null

            override fun newArray(size: Int) = arrayOfNulls<CHAT>(size)
        }
    }

    /**
     * This subtype follows the same marker pattern as the others.
     */
    class MY_LIBRARY : Screen("My library") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MY_LIBRARY> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) MY_LIBRARY() else null

            override fun newArray(size: Int) = arrayOfNulls<MY_LIBRARY>(size)
        }
    }

    /**
     * The label is "Downloads" rather than text built from the class name. Matching must use
     * "Downloads".
     */
    class MY_DOWNLOADS : Screen("Downloads") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MY_DOWNLOADS> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) MY_DOWNLOADS() else null

            override fun newArray(size: Int) = arrayOfNulls<MY_DOWNLOADS>(size)
        }
    }

    /**
     * This subtype has the fixed label "My playlists".
     */
    class MY_PLAYLISTS : Screen("My playlists") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MY_PLAYLISTS> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) MY_PLAYLISTS() else null

            override fun newArray(size: Int) = arrayOfNulls<MY_PLAYLISTS>(size)
        }
    }

    /**
     * The label reads "My videos", not text drawn from the class name. Comparisons and hashing use
     * "My videos".
     */
    class MY_FAVORITES : Screen("My videos") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MY_FAVORITES> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) MY_FAVORITES() else null

            override fun newArray(size: Int) = arrayOfNulls<MY_FAVORITES>(size)
        }
    }

    /**
     * This subtype has the fixed label "My artists". It is distinct from "Artists" and "Favorite
     * artists".
     */
    class MY_ARTISTS : Screen("My artists") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MY_ARTISTS> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) MY_ARTISTS() else null

            override fun newArray(size: Int) = arrayOfNulls<MY_ARTISTS>(size)
        }
    }

    /**
     * The label is "Most played", without the prefix that the class name carries.
     */
    class MY_MOST_PLAYED : Screen("Most played") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MY_MOST_PLAYED> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) MY_MOST_PLAYED() else null

            override fun newArray(size: Int) = arrayOfNulls<MY_MOST_PLAYED>(size)
        }
    }

    /**
     * The label is "Recently played", without the prefix that the class name carries.
     */
    class MY_RECENTLY_PLAYED : Screen("Recently played") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MY_RECENTLY_PLAYED> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) MY_RECENTLY_PLAYED() else null

            override fun newArray(size: Int) = arrayOfNulls<MY_RECENTLY_PLAYED>(size)
        }
    }

    /**
     * The playlist detail labels differ by their first word, so each one identifies its own
     * screen.
     */
    class USER_PLAYLIST_DETAIL : Screen("User playlist detail") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<USER_PLAYLIST_DETAIL> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) USER_PLAYLIST_DETAIL() else null

            override fun newArray(size: Int) = arrayOfNulls<USER_PLAYLIST_DETAIL>(size)
        }
    }

    /**
     * The label "Artist playlist detail" is distinct from the user, trigger and recommended
     * variants.
     */
    class ARTIST_PLAYLIST_DETAIL : Screen("Artist playlist detail") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ARTIST_PLAYLIST_DETAIL> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ARTIST_PLAYLIST_DETAIL() else null

            override fun newArray(size: Int) = arrayOfNulls<ARTIST_PLAYLIST_DETAIL>(size)
        }
    }

    /**
     * This subtype has the fixed label "Trigger playlist detail".
     */
    class TRIGGER_PLAYLIST_DETAIL : Screen("Trigger playlist detail") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<TRIGGER_PLAYLIST_DETAIL> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) TRIGGER_PLAYLIST_DETAIL() else null

            override fun newArray(size: Int) = arrayOfNulls<TRIGGER_PLAYLIST_DETAIL>(size)
        }
    }

    /**
     * The label text differs from the class name's spelling. Only the label matters for equality,
     * so renaming the class alone does not change comparisons.
     */
    class RECOMENDED_CONTENT_PLAYLIST_DETAIL : Screen("Recommended content playlist detail") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<RECOMENDED_CONTENT_PLAYLIST_DETAIL> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) RECOMENDED_CONTENT_PLAYLIST_DETAIL() else null

            override fun newArray(size: Int) = arrayOfNulls<RECOMENDED_CONTENT_PLAYLIST_DETAIL>(size)
        }
    }

    /**
     * This label and the next one differ only by the word "video", which is enough to keep them
     * unequal.
     */
    class PLAYLIST_COUNT_FREE_LIMIT_REACHED_POPUP : Screen("Playlist count free limit reached popup") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PLAYLIST_COUNT_FREE_LIMIT_REACHED_POPUP> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) PLAYLIST_COUNT_FREE_LIMIT_REACHED_POPUP() else null

            override fun newArray(size: Int) = arrayOfNulls<PLAYLIST_COUNT_FREE_LIMIT_REACHED_POPUP>(size)
        }
    }

    /**
     * This subtype parcels as one marker int. Its long label stays in code and is never written to
     * the parcel.
     */
    class PLAYLIST_VIDEO_COUNT_FREE_LIMIT_REACHED_POPUP : Screen("Playlist video count free limit reached popup") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PLAYLIST_VIDEO_COUNT_FREE_LIMIT_REACHED_POPUP> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) PLAYLIST_VIDEO_COUNT_FREE_LIMIT_REACHED_POPUP() else null

            override fun newArray(size: Int) = arrayOfNulls<PLAYLIST_VIDEO_COUNT_FREE_LIMIT_REACHED_POPUP>(size)
        }
    }

    /**
     * This subtype has the fixed label "Settings".
     */
    class SETTINGS : Screen("Settings") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SETTINGS> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) SETTINGS() else null

            override fun newArray(size: Int) = arrayOfNulls<SETTINGS>(size)
        }
    }

    /**
     * "Redeem promo code" and "Purchase promo code" differ in their first word, so they compare
     * unequal.
     */
    class REDEEM_PROMO_CODE : Screen("Redeem promo code") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<REDEEM_PROMO_CODE> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) REDEEM_PROMO_CODE() else null

            override fun newArray(size: Int) = arrayOfNulls<REDEEM_PROMO_CODE>(size)
        }
    }

    /**
     * The marker layout is the same: writeToParcel writes 1, and the creator turns any non-zero
     * value into an instance.
     */
    class PURCHASE_PROMO_CODE : Screen("Purchase promo code") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PURCHASE_PROMO_CODE> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) PURCHASE_PROMO_CODE() else null

            override fun newArray(size: Int) = arrayOfNulls<PURCHASE_PROMO_CODE>(size)
        }
    }

    /**
     * This popup screen is stateless and has a fixed label.
     */
    class MANAGE_NOTIFICATIONS_POPUP : Screen("Manage notifications popup") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<MANAGE_NOTIFICATIONS_POPUP> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) MANAGE_NOTIFICATIONS_POPUP() else null

            override fun newArray(size: Int) = arrayOfNulls<MANAGE_NOTIFICATIONS_POPUP>(size)
        }
    }

    /**
     * This popup screen uses the label "Account needed popup".
     */
    class ACCOUNT_NEEDED_POPUP : Screen("Account needed popup") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<ACCOUNT_NEEDED_POPUP> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) ACCOUNT_NEEDED_POPUP() else null

            override fun newArray(size: Int) = arrayOfNulls<ACCOUNT_NEEDED_POPUP>(size)
        }
    }

    /**
     * The label is "Sign up". "Facebook sign up" below is a different string, so it is a different
     * screen.
     */
    class SIGNUP : Screen("Sign up") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<SIGNUP> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) SIGNUP() else null

            override fun newArray(size: Int) = arrayOfNulls<SIGNUP>(size)
        }
    }

    /**
     * This is a fixed-label subtype. It has no account or provider data; only the marker is
     * parceled.
     */
    class FACEBOOK_SIGNUP : Screen("Facebook sign up") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<FACEBOOK_SIGNUP> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) FACEBOOK_SIGNUP() else null

            override fun newArray(size: Int) = arrayOfNulls<FACEBOOK_SIGNUP>(size)
        }
    }

    /**
     * This subtype has the label "Log in", with a space. A RAW("Login") would not compare equal to
     * it.
     */
    class LOGIN : Screen("Log in") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<LOGIN> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) LOGIN() else null

            override fun newArray(size: Int) = arrayOfNulls<LOGIN>(size)
        }
    }

    /**
     * This subtype is stateless and parcels as one int.
     */
    class FORGOT_PASSWORD : Screen("Forgot password") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<FORGOT_PASSWORD> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) FORGOT_PASSWORD() else null

            override fun newArray(size: Int) = arrayOfNulls<FORGOT_PASSWORD>(size)
        }
    }

    /**
     * This subtype has the fixed label "Own user profile".
     */
    class OWN_USER_PROFILE : Screen("Own user profile") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<OWN_USER_PROFILE> {
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) OWN_USER_PROFILE() else null

            override fun newArray(size: Int) = arrayOfNulls<OWN_USER_PROFILE>(size)
        }
    }

    /**
     * Any new subtype added alongside this one needs a label that no other subtype uses, since
     * equality relies on it. It also needs its own CREATOR companion so that it can be read back
     * from a parcel.
     */
    class INVALID_TOKEN_LOGIN_POPUP : Screen("Invalid token login popup") {
        override fun describeContents() = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<INVALID_TOKEN_LOGIN_POPUP> {
            /**
             * This creator reads one int, like the others. The marker written by writeToParcel is
             * 1, so a normal round trip produces a new INVALID_TOKEN_LOGIN_POPUP.
             */
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) INVALID_TOKEN_LOGIN_POPUP() else null

            override fun newArray(size: Int) = arrayOfNulls<INVALID_TOKEN_LOGIN_POPUP>(size)
        }
    }
}
