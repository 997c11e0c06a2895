/*
 * Deeplink that opens the evaluation list screen from EvaluationListDialogFacade as a new root,
 * under the label employer_reviews_evaluation_list.
 */
package employer.reviews.deeplink

import ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog.EvaluationListDialogFacade
import ru.hh.shared.core.deeplinks.DeepLinkNavigationCommand
import ru.hh.shared.core.deeplinks.LabeledDeepLink

/**
 * Holds no state, so every instance yields the same command list and label.
 */
class RaldaZoEvaluationListDeeplink : LabeledDeepLink {
    /**
     * Always one command: the evaluation list screen, with newRootScreen set to true.
     */
    override fun commands() = listOf(
        DeepLinkNavigationCommand(
            target = EvaluationListDialogFacade().api.screen(),
            newRootScreen = true
        ),
    )

    override val label: String
        get() = "employer_reviews_evaluation_list"
}
