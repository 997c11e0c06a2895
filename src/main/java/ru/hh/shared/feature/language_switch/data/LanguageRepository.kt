/*
 * Keeps the app language choice in the "language_storage" preferences and answers which
 * AppLanguage or Locale applies now. Two nullable string properties are bound to preference keys,
 * and each holds a bare language code such as "en" that findLanguage turns back into an
 * AppLanguage. resolveLocale writes the first value: it reads the primary locale of the given
 * resources and, if nothing is stored yet and the switcher is on, saves that code for getLocale
 * and getStoredLocale to return. Unknown or missing codes fall back to Russian.
 */
package ru.hh.shared.feature.language_switch.data

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale
import ru.hh.shared.core.utils.android.storage.PrefsStorage
import ru.hh.shared.core.utils.android.storage.nullableString
import ru.hh.shared.feature.language_switch.domain.AppLanguage
import toothpick.InjectConstructor

@StabilityInferred(parameters = 0)
@InjectConstructor
class LanguageRepository(private val context: Context) :
    PrefsStorage(context, "language_storage") {

    private var lastSuggestDialogCheckLanguage: String? by getPrefs().nullableString("last_suggest_dialog_check_language")

    private var storedLanguage: String? by getPrefs().nullableString("language")

    fun getSupportedLanguages(): List<AppLanguage> {
        return listOf(AppLanguage.RUSSIAN, AppLanguage.ENGLISH)
    }

    fun getCurrentLanguage(): AppLanguage {
        // A locale whose language has no AppLanguage entry, such as "de", yields RUSSIAN here.
        return context.resources.getPrimaryLocale().toAppLanguage() ?: defaultLanguage
    }

    fun getDefaultLanguage(): AppLanguage {
        return defaultLanguage
    }

    fun getLastSuggestLanguage(): AppLanguage? {
        return findLanguage(lastSuggestDialogCheckLanguage)
    }

    fun getStoredLocale(): Locale? {
        return findLanguage(storedLanguage)?.locale
    }

    fun getSystemLocale(): Locale? {
        return Resources.getSystem().getPrimaryLocale()
    }

    fun resolveLocale(appResources: Resources, isLanguageSwitcherAvailable: Boolean): Locale {
        val appLocale: Locale = appResources.getPrimaryLocale().orDefaultLocale()
        saveDefaultLanguageIfEmpty(appLocale, isLanguageSwitcherAvailable)
        return appLocale
    }

    fun getLocale(): Locale {
        return getStoredLocale().orDefaultLocale()
    }

    fun saveLanguage(language: AppLanguage) {
        // toString gives the language code, and the "language" key matches the storedLanguage
        // delegate, so a saved ENGLISH is read back by getStoredLocale as Locale.US.
        saveString(language.toString(), "language")
    }

    fun saveLastSuggestDialogCheckLanguage(language: AppLanguage) {
        lastSuggestDialogCheckLanguage = language.toString()
    }

    private fun saveDefaultLanguageIfEmpty(appLocale: Locale, isLanguageSwitcherAvailable: Boolean) {
        // An existing choice wins: a stored "en" stays even when the resources now report Russian.
        if (storedLanguage.isNullOrEmpty() && isLanguageSwitcherAvailable) {
            storedLanguage = appLocale.orDefaultLocale().language
        }
    }

    private fun findLanguage(language: String?): AppLanguage? {
        return language?.let { AppLanguage.findByLanguage(it) }
    }

    private fun Locale?.toAppLanguage() = findLanguage(this?.language)

    private fun Locale?.orDefaultLocale() = this ?: defaultLanguage.locale

    private fun Resources.getPrimaryLocale() = configuration.locales[0]

    private companion object {
        private val defaultLanguage = AppLanguage.RUSSIAN
    }
}
