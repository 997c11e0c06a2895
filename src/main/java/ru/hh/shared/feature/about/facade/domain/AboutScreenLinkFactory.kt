/*
 * Turns site addresses into about-screen entries. Each public method picks a title resource and
 * goes through link or socialNetwork, which read the title when called and pass the address
 * through toUrl.
 */
package ru.hh.shared.feature.about.facade.domain

import aboutmodel.ScreenLink
import aboutres.AboutStrings
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.about.facade.domain.model.OpenLinkMode
import toothpick.InjectConstructor

/**
 * Makes the about screen's lines from the site's addresses (given without a scheme), each under
 * its own title.
 */
@InjectConstructor
class AboutScreenLinkFactory(
    private val resourceSource: ResourceSource,
) {

    fun createInfoLink(uri: String): ScreenLink = link(AboutStrings.about_info, uri)

    /**
     * The agreement entry is the only one whose open mode and auto-login flag the caller can
     * change; the other links always get INTERNAL and true.
     */
    fun createAgreementLink(
        uri: String,
        openLinkMode: OpenLinkMode = OpenLinkMode.INTERNAL,
        withAutoLogin: Boolean = true,
    ): ScreenLink = link(AboutStrings.about_agreement, uri, openLinkMode, withAutoLogin)

    fun createPolicyLink(uri: String): ScreenLink = link(AboutStrings.about_policy, uri)

    fun createPersonalDataLink(uri: String): ScreenLink = link(AboutStrings.about_personal_data, uri)

    fun createAdvertisingLink(uri: String): ScreenLink = link(AboutStrings.about_advertising, uri)

    fun createRecommendationTechnologiesLink(uri: String): ScreenLink =
        link(AboutStrings.about_recommendation_technologies, uri)

    fun createVkLink(uri: String): ScreenLink = socialNetwork(AboutStrings.about_vk, uri)

    fun createOkLink(uri: String): ScreenLink = socialNetwork(AboutStrings.about_ok, uri)

    fun createTelegramLink(uri: String): ScreenLink = socialNetwork(AboutStrings.about_telegram, uri)

    private fun link(
        titleRes: Int,
        uri: String,
        openLinkMode: OpenLinkMode = OpenLinkMode.INTERNAL,
        withAutoLogin: Boolean = true,
    ): ScreenLink = ScreenLink.Link(resourceSource.getString(titleRes), toUrl(uri), openLinkMode, withAutoLogin)

    /**
     * A social network entry carries only a title and an address, with no open mode or auto-login
     * flag.
     */
    private fun socialNetwork(titleRes: Int, uri: String): ScreenLink =
        ScreenLink.SocialNetwork(resourceSource.getString(titleRes), toUrl(uri))

    private fun toUrl(uri: String): String = if (uri.contains("://")) uri else "$HTTPS$uri"

    private companion object {
        const val HTTPS = "https://"
    }
}
