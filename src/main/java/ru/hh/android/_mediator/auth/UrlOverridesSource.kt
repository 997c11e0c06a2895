package ru.hh.android._mediator.auth

import android.net.Uri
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

    /**
     * [url] on the site the running package reads from: its host is replaced, its path and query
     * stay; a url without a host stays as it is.
     */
    fun overrideAuthUrl(url: String): String {
        val uri = Uri.parse(url)
        return if (uri.host.isNullOrEmpty()) url else uri.buildUpon().authority(getBaseUrl()).build().toString()
    }
}
