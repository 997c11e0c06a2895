/*
 * Turns an employer review deeplink into navigation commands: with a review id it opens that
 * review's screen as the new root, without one it opens the search tab and then the screen from
 * MyCompanyReviewsFacade.
 */
package employer.reviews.deeplink

import ru.hh.applicant.feature.employer_reviews.deeplink_employer_review.facade.DeeplinkEmployerReviewFacade
import ru.hh.applicant.feature.employer_reviews.my_reviews.MyCompanyReviewsFacade
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink

/**
 * Глубоссылка, для открытия экрана с отзывом работодателя.
 */
class EmployerLeftReviewDeeplink(private val reviewId: String? = null) : LabeledDeepLink {
    override fun commands(): List<DeepLinkNavigationCommand> {
        // A null reviewId, which is the constructor default, takes the two-command branch.
        return if (reviewId != null) {
            listOf(
                DeepLinkNavigationCommand(
                    target = DeeplinkEmployerReviewFacade().api.screen(reviewId),
                    newRootScreen = true
                )
            )
        } else {
            // The list order is the navigation order: the search tab comes first, then the reviews
            // screen, and newRootScreen is left at its default for both.
            listOf(
                DeepLinkNavigationCommand(
                    target = HomeNavigationTarget.SearchTab
                ),
                DeepLinkNavigationCommand(
                    target =
                        MyCompanyReviewsFacade().api.screen()
                )
            )
        }
    }

    override val label: String
        get() = "employer_left_review"
}
