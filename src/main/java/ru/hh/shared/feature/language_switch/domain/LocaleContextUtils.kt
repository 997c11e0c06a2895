/*
 * Produces Context objects whose resources follow a chosen locale. Both wrap methods build a
 * LanguageRepository on the given context. One applies the stored locale, or Russian when there is
 * none; the other asks resolveLocale, which may persist the app locale first. Both end in
 * createLocalizedContext, which copies the context's configuration rather than changing it, sets
 * locale and layout direction, and returns a new configuration context.
 */
package ru.hh.shared.feature.language_switch.domain

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import androidx.compose.runtime.internal.StabilityInferred
import java.util.Locale
import ru.hh.shared.feature.language_switch.data.LanguageRepository

@StabilityInferred(parameters = 1)
object LocaleContextUtils {

    fun wrapWithSavedLocale(appContext: Context): Context {
        val languageRepository = LanguageRepository(appContext)
        return createLocalizedContext(appContext, languageRepository.getLocale())
    }

    fun wrapWithResolvedLocale(
        context: Context,
        appContext: Context,
        isLanguageSwitcherAvailable: Boolean
    ): Context {
        val languageRepository = LanguageRepository(context)
        val appLocale = languageRepository.resolveLocale(
            appResources = appContext.resources,
            isLanguageSwitcherAvailable = isLanguageSwitcherAvailable
        )
        return createLocalizedContext(context, appLocale)
    }

    fun createLocalizedContext(context: Context, newLocale: Locale): Context {
        // Also replaces the process-wide default locale list
        LocaleList.setDefault(LocaleList(newLocale))

        val newConfiguration = Configuration(context.resources.configuration)
        newConfiguration.setLocale(newLocale)
        newConfiguration.setLayoutDirection(newLocale)
        return context.createConfigurationContext(newConfiguration)
    }
}
