/*
 * Renders a list cell that shows optional slot info text and a practice description, with a title
 * whose colour depends on an enabled flag. Each bind reuses the view binding stored on the holder,
 * or creates and caches one on first use. The slot button gets a click listener only when one was
 * passed in. The diffing descriptor is keyed by a fixed name and a DataModel that leaves the click
 * listener out.
 */
package app.lanrarix

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lanrarix.databinding.CellApplicantServiceOrderInterviewWaitingPracticeBinding
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import designsystem.ThemeAttrs
import ru.hh.shared.core.ui.cells_framework.cells.diffing.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.utils.widget.setGone
import ru.hh.shared.core.ui.design_system.utils.widget.setTextColorAttr
import viewbinding.ViewBindingHolder

data class InterviewPracticeCell(
    private val slotInfoText: String?,
    private val practiceDescription: String,
    private val isEnabled: Boolean,
    private val slotInfoClickListener: (() -> Unit)? = null
) : BaseCell() {

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        "ApplicantServiceOrderInterviewPracticeCell",
        DataModel(slotInfoText, practiceDescription, isEnabled)
    )

    override fun getLayoutId(): Int {
        return R.layout.cell_applicant_service_order_interview_waiting_practice
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuses the binding cached on the holder. If it is missing or of another type, the item
        // view is bound and the result is stored for later binds. The cast to ViewBindingHolder
        // throws if the holder is of another class.
        with(
            (holder as ViewBindingHolder).binding as? CellApplicantServiceOrderInterviewWaitingPracticeBinding
                ?: CellApplicantServiceOrderInterviewWaitingPracticeBinding.bind(holder.itemView).also { holder.binding = it }
        ) {
            // Without a listener the slot info is not clickable
            slotInfoButton.setOnClickListener(
                if (slotInfoClickListener != null) View.OnClickListener { slotInfoClickListener.invoke() } else null
            )

            // Null, empty or whitespace-only text such as " " hides the whole container. The text
            // is still assigned on the next line either way.
            slotInfoContainer.setGone(slotInfoText.isNullOrBlank())
            slotInfoTextView.text = slotInfoText
            interviewPrepPractiseText.text = practiceDescription

            // Picks a theme attribute rather than a fixed colour, so the shade follows the current
            // theme.
            val titleColor = if (isEnabled) ThemeAttrs.enabledTextColor else ThemeAttrs.disabledTextColor
            cellApplicantServiceOrderInterviewWaitingPracticeTitle.setTextColorAttr(titleColor)
        }
    }

    override fun toString(): String =
        "ApplicantServiceOrderInterviewPracticeCell(slotInfoText=$slotInfoText, practiceDescription=$practiceDescription, " +
            "isEnabled=$isEnabled, slotInfoClickListener=$slotInfoClickListener)"

    private companion object

    /**
     * Mirrors the constructor minus the listener. Its data-class equals covers exactly these three
     * values.
     */
    private data class DataModel(
        private val slotInfoText: String?,
        private val practiceDescription: String,
        private val isEnabled: Boolean
    )
}
