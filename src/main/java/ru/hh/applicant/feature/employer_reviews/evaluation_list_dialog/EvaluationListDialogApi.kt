package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import io.reactivex.Single
import ru.hh.shared.core.ui.framework.navigation.NavScreen
import toothpick.InjectConstructor

/**
 * The evaluation list dialog's screens, as the navigation opens them.
 */
@InjectConstructor
class EvaluationListDialogApi(
    private val showLogic: EvaluationListDialogShowLogic,
) {

    /**
     * The dialog's screen, opened in the place of the current one (by a link).
     */
    fun screen(): EvaluationListDialogScreen = EvaluationListDialogScreen(isFullScreen = true)

    /**
     * The dialog's screen, shown over the current one, or full screen when [isFullScreen]; fails
     * while employer reviews are off.
     */
    fun evaluationListScreen(isFullScreen: Boolean): Single<NavScreen> = Single.fromCallable {
        check(showLogic.canShow()) { "Employer reviews are off" }
        EvaluationListDialogScreen(isFullScreen)
    }
}
