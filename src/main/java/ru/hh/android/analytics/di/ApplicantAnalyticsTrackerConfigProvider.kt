package ru.hh.android.analytics.di

import analyticsapi.AnalyticsTrackerConfig
import appconfig.AppFeatureConfig
import javax.inject.Provider

/**
 * The outside analytics service's config of this package: its key from the build's feature config.
 */
class ApplicantAnalyticsTrackerConfigProvider(
    private val appFeatureConfig: AppFeatureConfig,
) : Provider<AnalyticsTrackerConfig> {

    override fun get(): AnalyticsTrackerConfig = AnalyticsTrackerConfig(appFeatureConfig.analyticsApiKey())
}
