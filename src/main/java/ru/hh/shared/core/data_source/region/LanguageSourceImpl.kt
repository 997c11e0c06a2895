/*
 * Gives the language for the current country as a pair of a three-letter code and its localized
 * name from ResourceSource.
 */
package ru.hh.shared.core.data_source.region

import javax.inject.Inject
import ru.hh.shared.core.data_source.StringResources
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

class LanguageSourceImpl @Inject constructor(
    private val countryCodeSource: CountryCodeSource,
    private val resourceSource: ResourceSource,
) : StringPairProvider {
    override fun getNamePair(): Pair<String, String> {
        // The country is asked for on every call, so a change shows up on the next call. RU, OTHER
        // and any unlisted code fall to the Russian pair; BY gives "bel" with the languageBy
        // string.
        val countryCode = countryCodeSource.getCurrentCountryCode()
        return when (countryCode) {
            CountryCode.BY -> "bel" to resourceSource.getString(StringResources.languageBy)
            CountryCode.AZ -> "aze" to resourceSource.getString(StringResources.languageAz)
            CountryCode.UA -> "ukr" to resourceSource.getString(StringResources.languageUa)
            CountryCode.KZ -> "kaz" to resourceSource.getString(StringResources.languageKz)
            CountryCode.GE -> "kat" to resourceSource.getString(StringResources.languageGe)
            CountryCode.KG -> "kir" to resourceSource.getString(StringResources.languageKg)
            CountryCode.UZ -> "uzb" to resourceSource.getString(StringResources.languageUz)
            else -> "rus" to resourceSource.getString(StringResources.languageRu)
        }
    }
}
