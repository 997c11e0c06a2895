/*
 * Builds navigation commands for a marketplace payment deep link. If applicantServiceCommands()
 * yields a list, that list wins outright. Otherwise mentorId and mentorServiceId from the query
 * must both be non-blank. The result is then a three-step stack: mentor list, mentor info
 * (PelveNorRoute) and service payment, all sharing the same promo code and utm.
 */
package app.deeplinks.marketplace

import java.net.URI
import deeplink.MarketplaceDeepLinkRoute
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_list.facade.model.MentorListParams
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink
import ru.hh.shared.core.deeplinks.queryParameter
import ru.hh.shared.core.deeplinks.queryParams
import stringutils.normalize

class MarketplacePaymentDeepLink(private val uri: URI) : LabeledDeepLink {

  override val label: String get() {
    return "marketplace_payment"
  }

  override fun commands(): List<DeepLinkNavigationCommand> {
    val applicantServiceCommands = applicantServiceCommands()
    if (applicantServiceCommands != null) {
      return applicantServiceCommands
    }

    // orEmpty turns a missing parameter into an empty string, so the isNotBlank check below
    // rejects it.
    val mentorId = uri.queryParameter("mentorId").orEmpty()
    val mentorServiceId = uri.queryParameter("mentorServiceId").orEmpty()
    val promoCode = uri.queryParameter("promocode").normalize()
    val utm = uri.queryParams

    // If either id is missing or blank, for example when only mentorId=5 is given, no commands are
    // returned at all.
    val commands = if (mentorId.isNotBlank() && mentorServiceId.isNotBlank()) {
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
        MarketplaceDeepLinkRoute.ServicePaymentRoute(
          ServicePaymentParams(
            ApplicantServiceId.MARKETPLACE,
            promocode = promoCode,
            expertId = mentorId,
            mentorServiceId = mentorServiceId,
            utm = utm,
          ),
        ),
      )
      // Only the payment command is flagged dismissAfterLaunch; the list and mentor screens become
      // ordinary commands.
      destinationRoutes.map { destination ->
        DeepLinkNavigationCommand(
          target = destination,
          dismissAfterLaunch = destination is MarketplaceDeepLinkRoute.ServicePaymentRoute,
        )
      }
    } else {
      emptyList<DeepLinkNavigationCommand>()
    }

    return commands
  }
}
