package ru.hh.applicant.feature.employer_reviews.evaluation_list_dialog

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The evaluation list dialog as a screen of its own in the fragment navigation.
 */
class EvaluationListDialogScreen : Screen2 {

    override fun createFragment(): Fragment = EvaluationListDialogFragment.newInstance()
}
