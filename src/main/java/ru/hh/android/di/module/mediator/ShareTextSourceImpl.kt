package ru.hh.android.di.module.mediator

import android.net.Uri
import appconfig.AppFeatureConfig
import appconfig.AppName
import ru.hh.android.R
import ru.hh.android._mediator.auth.UrlOverridesSource
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.data_source.region.PackageSource
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * The text and links the app shares: a link points at the site of the user's country.
 */
class ShareTextSourceImpl(
    private val packageSource: PackageSource,
    private val resourceSource: ResourceSource,
    private val appFeatureConfig: AppFeatureConfig,
    private val countryHostSource: CountryHostSource,
    private val urlOverridesSource: UrlOverridesSource,
) : ShareTextSource {

    override fun getShareMessage(): String {
        val appName = (appFeatureConfig.appName as? AppName.Custom)?.value ?: urlOverridesSource.getBaseUrl()
        return resourceSource.getString(R.string.mediator_share_message, appName)
    }

    /**
     * A path is put on the site's address; a full link gets the host of the user's country.
     */
    override fun buildShareUrl(url: String): String {
        val uri = Uri.parse(url)
        val builder = if (uri.isRelative) {
            Uri.parse("https://${countryHostSource.getHost()}").buildUpon().encodedPath(uri.encodedPath)
                .encodedQuery(uri.encodedQuery)
        } else {
            uri.buildUpon().authority(countryHostSource.getHost())
        }
        return builder.build().toString()
    }
}
