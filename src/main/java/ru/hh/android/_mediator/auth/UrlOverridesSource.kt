package ru.hh.android._mediator.auth

import appconfig.AppFeatureConfig
import toothpick.InjectConstructor

/**
 * The site addresses the app's links are built on.
 */
@InjectConstructor
class UrlOverridesSource(
    private val appFeatureConfig: AppFeatureConfig,
) {

    /**
     * The host (without a scheme) of the site the running package reads from.
     */
    fun getBaseUrl(): String = appFeatureConfig.getNetworkConfig().getDataSourceName()
}
