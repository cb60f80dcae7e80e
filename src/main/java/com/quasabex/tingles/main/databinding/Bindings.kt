/*
 * Gives each layout's binding a name taken from the layout and points it at the binding class that
 * holds its views. A typealias creates no new type, so code written against
 * ViewHolderVideoFeaturedBinding, say, compiles to ContentCardBaseBinding and sees its seven view
 * fields.
 */
package com.quasabex.tingles.main.databinding

import com.quasabex.tingles.main.binding.ArtistDetailBinding
import com.quasabex.tingles.main.binding.ContentBinding
import com.quasabex.tingles.main.binding.ContentCardBaseBinding
import com.quasabex.tingles.main.binding.DismissBannerBaseBinding
import com.quasabex.tingles.main.binding.ExploreBaseBinding
import com.quasabex.tingles.main.binding.MoreButtonBinding
import com.quasabex.tingles.main.binding.PlaylistItemBaseBinding
import com.quasabex.tingles.main.binding.PlaylistTileBaseBinding
import com.quasabex.tingles.main.binding.PreviewBinding
import com.quasabex.tingles.main.binding.SendMessageBinding
import com.quasabex.tingles.main.binding.ShareBinding
import com.quasabex.tingles.main.binding.TextViewBaseBinding
import com.quasabex.tingles.main.binding.VideoDownloadItemBaseBinding
import com.quasabex.tingles.main.binding.YourVideosFragmentBaseBinding

// The names callers use for the layouts' binding classes (after the layout), joined to the
// binding classes that the main mapper builds.
typealias FragmentExploreBinding = ExploreBaseBinding
/**
 * Each alias target here is distinct, so no two layout names share a binding class; changing a
 * target changes the type every user of that name receives.
 */
typealias FragmentYourVideosBinding = YourVideosFragmentBaseBinding
typealias ViewHolderExploreArtistBinding = ArtistDetailBinding
typealias ViewHolderFooterBinding = MoreButtonBinding
typealias ViewHolderHeaderBinding = PreviewBinding
typealias ViewHolderInfoCardBinding = DismissBannerBaseBinding
typealias ViewHolderPlaylistFeaturedBinding = PlaylistItemBaseBinding
typealias ViewHolderPlaylistGridBinding = PlaylistTileBaseBinding
typealias ViewHolderSendFeedbackBinding = SendMessageBinding
typealias ViewHolderShareAppBinding = ShareBinding
typealias ViewHolderShuffleBannerBinding = ContentBinding
typealias ViewHolderTextBinding = TextViewBaseBinding
/**
 * ContentCardBaseBinding is abstract, so a value of this alias is always an instance of some
 * subclass.
 */
typealias ViewHolderVideoFeaturedBinding = ContentCardBaseBinding
typealias ViewHolderVideoVlistBinding = VideoDownloadItemBaseBinding
