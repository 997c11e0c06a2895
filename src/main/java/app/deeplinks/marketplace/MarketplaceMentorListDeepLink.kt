/*
 * Turns a mentor-list deep link URI into navigation commands. When applicantServiceCommands()
 * returns a list, that list is used as is. Otherwise a single command opens the mentor list, with
 * parameters read from the query string.
 */
package app.deeplinks.marketplace

import java.net.URI
import deeplink.MarketplaceDeepLinkRoute
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.deeplinks.DefaultCommandsProvider
import ru.hh.shared.core.deeplinks.queryParameter
import ru.hh.shared.core.deeplinks.queryParams
import stringutils.normalize

class MarketplaceMentorListDeepLink(private val uri: URI) : LabeledDeepLink, DefaultCommandsProvider {

  override val label: String get() {
    return "marketplace_mentor_list"
  }

  override fun commands(): List<DeepLinkNavigationCommand> {
    return applicantServiceCommands() ?: buildDefaultCommands()
  }

  override fun buildDefaultCommands(): List<DeepLinkNavigationCommand> {
    return listOf(
      DeepLinkNavigationCommand(
        target = MarketplaceDeepLinkRoute.MentorListRoute(buildMentorListParams()),
      ),
    )
  }

  private fun buildMentorListParams(): MentorListParams {
    // categoryIds is split on commas, so categoryIds=3,7 gives ["3", "7"], and a missing parameter
    // gives an empty list; utm is passed uri.queryParams unchanged.
    return MentorListParams(
      purposeId = uri.queryParameter("purposeId").normalize(),
      categoryIds = uri.queryParameter("categoryIds")
        ?.split(",")
        .orEmpty(),
      promoCode = uri.queryParameter("promocode").normalize(),
      utm = uri.queryParams,
    )
  }
}
