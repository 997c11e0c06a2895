/*
 * Recycler cell that shows one text line in the skills verification validity layout and runs a
 * callback when the row is tapped.
 */
package verification.cells

import androidx.recyclerview.widget.RecyclerView
import binding.SkillsVerificationBinding
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.applicant.feature.resume.core.profile.base_ui.R
import viewbinding.ViewBindingHolder

internal class DalleNorValidityCell(
    private val text: String,
    private val onClick: () -> Unit,
) : BaseCell() {
    override fun getLayoutId(): Int = R.layout.cell_skills_verification_validity

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Reuse the binding stored in the holder, creating it on the first bind
        val holder = viewHolder as ViewBindingHolder
        val binding = holder.binding as? SkillsVerificationBinding
            ?: SkillsVerificationBinding.bind(viewHolder.itemView).also { holder.binding = it }
        with(binding) {
            textView.text = text
            // The listener is set again on each bind, so a recycled view drops the callback of the
            // cell it showed before.
            viewHolder.itemView.setOnClickListener { onClick() }
        }
    }

    /**
     * The descriptor is built from a fixed cell name and the text only, so onClick plays no part
     * in diffing.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor("DalleNorValidityCell", text)
}
