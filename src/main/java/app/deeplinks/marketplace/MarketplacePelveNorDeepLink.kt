/*
 * Builds navigation commands for a mentor-info deep link, taking the mentor id from the last path
 * segment rather than from the query. As with the payment link, applicantServiceCommands() takes
 * precedence when it returns a list. Otherwise a non-blank id yields the mentor list followed by
 * the mentor info screen.
 */
package app.deeplinks.marketplace

import java.net.URI
import deeplink.MarketplaceDeepLinkRoute
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.deeplinks.queryParameter
import ru.hh.shared.core.deeplinks.queryParams
import stringutils.normalize

class MarketplacePelveNorDeepLink(private val uri: URI) : LabeledDeepLink {

  override val label: String get() {
    return "marketplace_mentor_info"
  }

  override fun commands(): List<DeepLinkNavigationCommand> {
    val applicantServiceCommands = applicantServiceCommands()
    if (applicantServiceCommands != null) {
      return applicantServiceCommands
    }

    // For a path like /mentors/42 the id is "42". A path ending in a slash, or one with no slash,
    // gives an empty id and so no commands.
    val mentorId = uri.path.substringAfterLast("/", "")
    val promoCode = uri.queryParameter("promocode").normalize()
    val utm = uri.queryParams

    val commands = if (mentorId.isNotBlank()) {
      val destinationRoutes = listOf(
        MarketplaceDeepLinkRoute.MentorListRoute(
          MentorListParams(
            promoCode = promoCode,
            utm = utm,
          ),
        ),
        MarketplaceDeepLinkRoute.PelveNorRoute(
          PelveNorParams(mentorId, null, emptyList(), promoCode, utm),
        ),
      )
      destinationRoutes.map { destination ->
        DeepLinkNavigationCommand(
          target = destination,
        )
      }
    } else {
      emptyList<DeepLinkNavigationCommand>()
    }

    return commands
  }
}
