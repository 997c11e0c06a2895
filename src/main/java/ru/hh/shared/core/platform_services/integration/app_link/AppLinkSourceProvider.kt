/*
 * Supplies the app-link source through Toothpick; get() returns the single injected
 * GoogleAppLinkSource without checking which platform services are available.
 */
package ru.hh.shared.core.platform_services.integration.app_link

import javax.inject.Provider

import ru.hh.shared.core.platform_services.common.app_link.AppLinkSource

import ru.hh.shared.core.platform_services.gms.app_link.GoogleAppLinkSource

import toothpick.InjectConstructor

@InjectConstructor
class AppLinkSourceProvider(
    private val googleRateLinkSource: GoogleAppLinkSource,
) : Provider<AppLinkSource> {
    override fun get(): AppLinkSource = googleRateLinkSource
}
