/*
 * Adds a session_language query parameter carrying the current app language to links that point at
 * an AppHost host. URLs that already have the parameter or match an excluded pattern pass through
 * untouched. Any exception during parsing or appending also returns the input unchanged.
 */
package ru.hh.shared.feature.language_switch.domain

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.data_source.host.AppHost
import ru.hh.shared.core.utils.android.appendQueryParameter
import ru.hh.shared.feature.language_switch.data.LanguageRepository
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 0)
class WebUrlLocalization(private val languageRepository: LanguageRepository) {

    fun localizeUrl(url: String): String {
        val localizedUri = try {
            Uri.parse(url).let { uri ->
                uri.takeIf {
                    // The exclusion regex runs against the full URL string, not just the path.
                    it.host in AppHost.entries.map { host -> host.host }
                            && !it.queryParameterNames.contains(SESSION_LANGUAGE_PARAM)
                            && !excludedPatterns.any { pattern -> pattern.containsMatchIn(url) }
                }?.appendQueryParameter(SESSION_LANGUAGE_PARAM, languageRepository.getCurrentLanguage().toCountryCode()
                )
            }
        } catch (e: Exception) {
            null
        }
        return localizedUri?.toString() ?: url
    }

    /**
     * These codes differ from the stored language codes: ENGLISH, stored as "en", sends "EN" here,
     * so an AppHost link gets session_language=EN.
     */
    private fun AppLanguage.toCountryCode() = when (this) {
        AppLanguage.RUSSIAN -> "RU"
        AppLanguage.ENGLISH -> "EN"
        AppLanguage.KAZAKH -> "KZ"
        AppLanguage.KYRGYZ -> "KG"
        AppLanguage.UZBEK -> "UZ"
    }

    companion object {
        private const val SESSION_LANGUAGE_PARAM = "session_language"
        private val excludedPatterns = listOf(
            Regex("bfile/.*/print/bill/.*/PDF")
        )
    }
}
