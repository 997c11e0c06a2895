package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The evaluation list dialog: a screen of its own in the fragment navigation, or a sheet over the
 * current screen when it is not [isFullScreen].
 */
data class EvaluationListDialogScreen(private val isFullScreen: Boolean) : Screen2, NavigationScreen {

    override fun createFragment(): Fragment = EvaluationListDialogFragment.newInstance()

    override fun createDialog(): DialogFragment? = if (isFullScreen) null else EvaluationListDialogFragment.newInstance()

    override fun isFullScreen(): Boolean = isFullScreen
}
