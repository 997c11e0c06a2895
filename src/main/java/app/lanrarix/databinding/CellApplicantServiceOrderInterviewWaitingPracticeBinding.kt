/*
 * Holds the five child views of the interview-waiting practice cell, each found once by its id
 * under the given root view. Callers then read these fields instead of searching the view tree
 * again.
 */
package app.lanrarix.databinding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.lanrarix.R

/**
 * The views of layout/cell_applicant_service_order_interview_waiting_practice.
 */
class CellApplicantServiceOrderInterviewWaitingPracticeBinding private constructor(
    private val root: View,
    val cellApplicantServiceOrderInterviewWaitingPracticeTitle: TextView,
    val interviewPrepPractiseText: TextView,
    val slotInfoContainer: View,
    val slotInfoTextView: TextView,
    val slotInfoButton: Button,
) : ViewBinding {

    /**
     * Returns the view that was passed to bind, as ViewBinding requires.
     */
    override fun getRoot(): View = root

    companion object {
        /**
         * The view must be the root of the practice cell's layout, since each field is found by
         * its id inside that view's subtree.
         */
        @JvmStatic
        fun bind(view: View): CellApplicantServiceOrderInterviewWaitingPracticeBinding = CellApplicantServiceOrderInterviewWaitingPracticeBinding(
            root = view,
            cellApplicantServiceOrderInterviewWaitingPracticeTitle =
                view.findViewById(R.id.cell_applicant_service_order_interview_waiting_practice_title),
            interviewPrepPractiseText = view.findViewById(R.id.interview_prep_practise_text),
            slotInfoContainer = view.findViewById(R.id.slot_info_container),
            slotInfoTextView = view.findViewById(R.id.slot_info_text_view),
            slotInfoButton = view.findViewById(R.id.slot_info_button),
        )
    }
}
