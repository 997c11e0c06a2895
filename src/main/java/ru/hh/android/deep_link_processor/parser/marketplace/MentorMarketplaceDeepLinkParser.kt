package ru.hh.android.deep_link_processor.parser.marketplace

import app.deeplinks.marketplace.MarketplaceMentorListDeepLink
import app.deeplinks.marketplace.MarketplacePaymentDeepLink
import app.deeplinks.marketplace.MarketplacePelveNorDeepLink
import java.net.URI
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser
import ru.hh.shared.core.deeplinks.queryParameter

/**
 * The links of the mentors' marketplace: its mentor list, a mentor and a mentor's service to pay
 * for; the others open the search tab, where the marketplace's entry is. They are the app's only
 * in the country the user chose or the default one.
 */
class MentorMarketplaceDeepLinkParser(
    private val countryCodeRepository: CountryCodeRepository,
) : DeepLinkParser {

    fun isMarketplaceLink(uri: URI): Boolean =
        uri.path?.startsWith(DeepLinkType.MARKETPLACE.path) == true &&
            (countryCodeRepository.isCountrySelectedByUser() || countryCodeRepository.isDefaultCountry())

    override fun canHandle(uri: URI): Boolean = isMarketplaceLink(uri)

    /**
     * A link with a mentor's service pays for it, "/marketplace/mentor/<id>" opens the mentor and
     * "/marketplace/mentors" the mentor list; the others open the search tab.
     */
    override fun createDeepLink(uri: URI): DeepLink {
        val segments = uri.path.removePrefix(DeepLinkType.MARKETPLACE.path).split('/').filter { it.isNotEmpty() }
        return when {
            uri.queryParameter(MENTOR_SERVICE_ID) != null -> MarketplacePaymentDeepLink(uri)
            segments.size == 2 && segments[0] == MENTOR -> MarketplacePelveNorDeepLink(uri)
            segments.firstOrNull() == MENTORS -> MarketplaceMentorListDeepLink(uri)
            else -> CommandListDeepLink(LABEL, listOf(DeepLinkNavigationCommand(HomeNavigationTarget.SearchTab)))
        }
    }

    private companion object {
        const val LABEL = "marketplace"
        const val MENTOR_SERVICE_ID = "mentorServiceId"
        const val MENTOR = "mentor"
        const val MENTORS = "mentors"
    }
}
