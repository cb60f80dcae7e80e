/*
 * Supplies a language id from string resources and the country code of the default locale.
 */
package com.quasabex.tingles.locale

import android.content.Context

import com.quasabex.tingles.base.R

import java.util.Locale

object LocaleInfo {

    fun getLanguageId(context: Context): String {
        return context.getString(R.string.general_language_id)
    }

    fun getCountry(): String {
        // Empty when the default locale has no country part.
        return Locale.getDefault().country
    }
}
