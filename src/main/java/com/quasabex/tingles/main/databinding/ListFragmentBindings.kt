package com.quasabex.tingles.main.databinding

import com.quasabex.tingles.main.binding.PlaylistFragmentBaseBinding
import com.quasabex.tingles.main.binding.SearchFragmentBaseBinding

// As in Bindings.kt, for the two fragment layouts that include base_loading_list.
typealias FragmentPlaylistBinding = PlaylistFragmentBaseBinding
typealias FragmentSearchBinding = SearchFragmentBaseBinding
