/*
 * Adds a NavController shortcut that opens the search destination.
 */
package com.quasabex.tingles.main.search

import androidx.navigation.NavController
import com.quasabex.tingles.main.R

fun NavController.navigateToSearch() {
  this.navigate(
    R.id.search_fragment
  )
}
