package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.ads

/**
 * Which banner shows a native ad in the results: a content ad, an app install ad or an Adfox one.
 */
enum class VacancySearchYandexAdsNativeAdType {
    CONTENT,
    INSTALL,
    ADFOX,
}
