package employer.reviews.deeplink

import ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog.EvaluationListDialogFacade
import ru.hh.shared.core.deeplinks.DeepLink
import ru.hh.shared.core.deeplinks.DeepLinkLabeled
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand

class RaldaZoEvaluationListDeeplink : DeepLink, DeepLinkLabeled {
    /**
     * Always one command: the evaluation list screen, with isNewChain set to true.
     */
    override fun createCommands() = listOf(
        DeepLinkNavigationCommand(
            destinationScreen = EvaluationListDialogFacade().api.screen(),
            isNewChain = true
        ),
    )

    /**
     * Fixed label string for this deeplink.
     */
    override val label: String
        get() = "employer_reviews_evaluation_list"
}
