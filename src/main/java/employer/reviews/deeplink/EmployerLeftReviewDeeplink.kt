package employer.reviews.deeplink

import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.facade.DeeplinkEmployerReviewFacade
import ru.hh.applicant.feature.employer_reviews.my_reviews.MyCompanyReviewsFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkLabeled
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand

/**
 * Глубоссылка, для открытия экрана с отзывом работодателя.
 */
class EmployerLeftReviewDeeplink(private val reviewId: String? = null) : DeepLink, DeepLinkLabeled {
    /**
     * Returns one command when reviewId is set, and two otherwise.
     */
    override fun createCommands(): List<DeepLinkNavigationCommand> {
        return if (reviewId != null) {
            // A known review opens directly and starts a new navigation chain.
            listOf(
                DeepLinkNavigationCommand(
                    destinationScreen = DeeplinkEmployerReviewFacade().api.screen(reviewId),
                    isNewChain = true
                )
            )
        } else {
            // Without an id, the commands go in this order: the home target first, then the
            // company reviews screen.
            listOf(
                DeepLinkNavigationCommand(
                    destinationScreen = HomeNavigationTarget.SearchTab
                ),
                DeepLinkNavigationCommand(
                    destinationScreen =
                        MyCompanyReviewsFacade().api.screen()
                )
            )
        }
    }

    override val label: String
        get() = "employer_left_review"
}
