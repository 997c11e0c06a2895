/*
 * Holds the theory cell's show-education button, a design-system DisplayableButton found by its id
 * under the cell's root view. Callers read that field instead of searching the view tree.
 */
package app.lanrarix.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import app.lanrarix.R
import ru.hh.shared.core.ui.design_system.buttons.base.DisplayableButton

/**
 * The views of layout/cell_applicant_service_order_interview_waiting_theory.
 */
class CellApplicantServiceOrderInterviewWaitingTheoryBinding private constructor(
    private val root: View,
    val cellApplicantServiceOrderInterviewWaitingTheoryShowEducation: DisplayableButton,
) : ViewBinding {

    override fun getRoot(): View = root

    companion object {
        /**
         * The view must be the root of the theory cell's layout, because the button is found by
         * its id inside it.
         */
        @JvmStatic
        fun bind(view: View): CellApplicantServiceOrderInterviewWaitingTheoryBinding = CellApplicantServiceOrderInterviewWaitingTheoryBinding(
            root = view,
            cellApplicantServiceOrderInterviewWaitingTheoryShowEducation =
                view.findViewById(R.id.cell_applicant_service_order_interview_waiting_theory_show_education),
        )
    }
}
