package ru.hh.android.navigation

import deeplink.MarketplaceDeepLinkRoute
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import toothpick.InjectConstructor

/**
 * Opens the marketplace's places: the root opens the mentor list for the params it is handed.
 */
@InjectConstructor
class MarketplaceNavigationDispatcher(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) {

    fun openMentorList(params: MentorListParams) {
        rootNavigationDispatcher.navigate(MarketplaceDeepLinkRoute.MentorListRoute(params))
    }
}
