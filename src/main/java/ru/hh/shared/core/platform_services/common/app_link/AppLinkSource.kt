package ru.hh.shared.core.platform_services.common.app_link

import applink.AppLink

/**
 * The link to the app's page in the store the device has.
 */
interface AppLinkSource {

    fun getLink(): AppLink
}
