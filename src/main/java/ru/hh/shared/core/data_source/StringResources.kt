/*
 * Each value is an Android string resource id, an Int, not the text itself; callers resolve it
 * through resources.
 */
package ru.hh.shared.core.data_source

import ru.hh.android.R

/**
 * The strings of the region data sources: country names as shown and matched, and language names.
 */
object StringResources {
    /**
     * Country ids follow the CountryCode entries RU through KG, with countryDefault as a ninth id.
     */
    val countryRu = R.string.shared_core_country_ru
    val countryUa = R.string.shared_core_country_ua
    val countryKz = R.string.shared_core_country_kz
    val countryAz = R.string.shared_core_country_az
    val countryBy = R.string.shared_core_country_by
    val countryUz = R.string.shared_core_country_uz
    val countryGe = R.string.shared_core_country_ge
    val countryKg = R.string.shared_core_country_kg
    val countryDefault = R.string.shared_core_country_default

    /**
     * Language ids cover the same eight countries, and there is no default language id.
     */
    val languageRu = R.string.shared_core_language_ru
    val languageUa = R.string.shared_core_language_ua
    val languageKz = R.string.shared_core_language_kz
    val languageAz = R.string.shared_core_language_az
    val languageBy = R.string.shared_core_language_by
    val languageUz = R.string.shared_core_language_uz
    val languageGe = R.string.shared_core_language_ge
    val languageKg = R.string.shared_core_language_kg
}
