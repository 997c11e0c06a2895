package ru.hh.shared.core.platform_services.gms.app_link

import android.content.Context
import applink.AppLink
import ru.hh.shared.core.platform_services.common.app_link.AppLinkSource
import toothpick.InjectConstructor

/**
 * The app's page in Google Play: the store app first, the web page when no store app opens it.
 */
@InjectConstructor
class GoogleAppLinkSource(
    private val context: Context,
) : AppLinkSource {
    override fun getLink(): AppLink = AppLink(
        primaryLink = "market://details?id=${context.packageName}",
        fallbackLink = "https://play.google.com/store/apps/details?id=${context.packageName}",
    )
}
