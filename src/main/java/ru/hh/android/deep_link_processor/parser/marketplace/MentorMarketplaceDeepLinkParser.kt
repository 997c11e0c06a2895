package ru.hh.android.deep_link_processor.parser.marketplace

import java.net.URI
import ru.hh.android.deep_link_processor.model.CommandListDeepLink
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.DeepLinkParser

/**
 * The links of the mentors' marketplace, which the app opens in the search tab, where the
 * marketplace's entry is. They are the app's only in the country the user chose or the default one.
 */
class MentorMarketplaceDeepLinkParser(
    private val countryCodeRepository: CountryCodeRepository,
) : DeepLinkParser {

    fun isMarketplaceLink(uri: URI): Boolean =
        uri.path?.startsWith(DeepLinkType.MARKETPLACE.path) == true &&
            (countryCodeRepository.isCountrySelectedByUser() || countryCodeRepository.isDefaultCountry())

    override fun canHandle(uri: URI): Boolean = isMarketplaceLink(uri)

    override fun createDeepLink(uri: URI): DeepLink =
        CommandListDeepLink(LABEL, listOf(DeepLinkNavigationCommand(HomeNavigationTarget.SearchTab)))

    private companion object {
        const val LABEL = "marketplace"
    }
}
