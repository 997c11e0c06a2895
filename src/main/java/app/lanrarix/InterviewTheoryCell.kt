/*
 * Renders a list cell holding a single button, bound from a ButtonModel.Params and its click
 * listener. The holder's view binding is reused, or created and cached on the first bind. The
 * diffing descriptor carries only the button parameters, not the listener.
 */
package app.lanrarix

import androidx.recyclerview.widget.RecyclerView
import app.lanrarix.databinding.CellApplicantServiceOrderInterviewWaitingTheoryBinding
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonClickListener
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import viewbinding.ViewBindingHolder

data class InterviewTheoryCell(
    private val mainButtonModel: ButtonModel.Params,
    private val mainButtonClickListener: ButtonClickListener<ButtonModel.Params>
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        "ApplicantServiceOrderInterviewTheoryCell",
        DataModel(mainButtonModel)
    )

    override fun getLayoutId(): Int {
        return R.layout.cell_applicant_service_order_interview_waiting_theory
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        with(
            (holder as ViewBindingHolder).binding as? CellApplicantServiceOrderInterviewWaitingTheoryBinding
                ?: CellApplicantServiceOrderInterviewWaitingTheoryBinding.bind(holder.itemView).also { holder.binding = it }
        ) {
            // Both the parameters and the listener are applied on every bind. A recycled view
            // therefore never keeps a previous cell's listener.
            cellApplicantServiceOrderInterviewWaitingTheoryShowEducation.bind(mainButtonModel, mainButtonClickListener)
        }
    }

    override fun toString(): String =
        "ApplicantServiceOrderInterviewTheoryCell(mainButtonModel=$mainButtonModel, mainButtonClickListener=$mainButtonClickListener)"

    private companion object

    private data class DataModel(
        private val mainButtonModel: ButtonModel.Params
    )
}
