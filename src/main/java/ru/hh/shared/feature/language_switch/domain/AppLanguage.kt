/*
 * Lists the languages the app knows, each tied to a Locale and a string resource for its name.
 * toString and findByLanguage both use the locale's language code, so a stored "en" or "EN" maps
 * back to ENGLISH, and an unknown code gives null.
 */
package ru.hh.shared.feature.language_switch.domain

import androidx.annotation.StringRes
import java.util.Locale
import nx.AppLocales
import yz.StringResources

enum class AppLanguage(val locale: Locale, @StringRes val nameRes: Int) {
    RUSSIAN(AppLocales.russianLocale(), StringResources.language_russian),
    ENGLISH(
        Locale.US,
        StringResources.language_english
    ),
    KAZAKH(Locale(/* language = */ "kk", "KZ"), StringResources.language_kazakh),
    KYRGYZ(Locale(/* language = */ "ky", "KG"), StringResources.language_kyrgyz),
    UZBEK(Locale(/* language = */ "uz", "UZ"), StringResources.language_uzbek);

    override fun toString(): String {
        return locale.language
    }

    companion object {
        fun findByLanguage(language: String) =
            entries.find { it.locale.language.equals(language, ignoreCase = true) }

        fun findByLocale(locale: Locale) = findByLanguage(locale.language)
    }
}
