package ru.hh.shared.core.analytics.appmetrica.di

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

/**
 * The served SDK's config takes no profile ID: it is handed to the SDK, which keeps it for the
 * reports that follow.
 */
internal fun YandexMetricaConfig.Builder.withUserProfileID(userProfileId: String?): YandexMetricaConfig.Builder = apply {
    YandexMetrica.setUserProfileID(userProfileId)
}
