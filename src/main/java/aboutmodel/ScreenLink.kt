package aboutmodel

import ru.hh.shared.feature.about.facade.domain.model.OpenLinkMode

/**
 * A line of the about screen: a header, a page of the site, or a social network's page.
 */
sealed class ScreenLink {

    data class Header(val title: String) : ScreenLink()

    data class Link(
        val title: String,
        val url: String,
        val openLinkMode: OpenLinkMode,
        val withAutoLogin: Boolean,
    ) : ScreenLink()

    data class SocialNetwork(val title: String, val url: String) : ScreenLink()
}
