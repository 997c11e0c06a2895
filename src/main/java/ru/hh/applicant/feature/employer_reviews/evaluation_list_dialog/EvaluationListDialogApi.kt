package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import io.reactivex.Single
import ru.hh.shared.core.ui.framework.navigation.NavScreen
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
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
    fun screen(): EvaluationListDialogScreen = EvaluationListDialogScreen()

    /**
     * The dialog, shown as a sheet over the current screen, or over it as a whole screen when
     * [isFullScreen]; fails while employer reviews are off.
     */
    fun evaluationListScreen(isFullScreen: Boolean): Single<NavScreen> = Single.fromCallable {
        check(showLogic.canShow()) { "Employer reviews are off" }
        object : NavigationScreen {
            override fun createFragment(): Fragment? = if (isFullScreen) EvaluationListDialogFragment.newInstance() else null

            override fun createDialog(): DialogFragment? = if (isFullScreen) null else EvaluationListDialogFragment.newInstance()

            override fun isFullScreen(): Boolean = isFullScreen
        }
    }
}
