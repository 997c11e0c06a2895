/*
 * Renders one navbar row in a RecyclerView: the cell names its layout, and each bind writes its
 * text into a view binding kept on the holder.
 */
package applicant.service.description

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import databinding.NavbarCellBinding
import resources.CellLayouts
import viewbinding.ViewBindingHolder

data class ApplicantServiceDescriptionNavbarCell(
    private val text: String
) : BaseCell() {

    /**
     * As a data class, two of these cells are equal exactly when their text matches.
     */
    override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()

    override fun getLayoutId(): Int = CellLayouts.navbarCell

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // The cast throws unless the adapter supplies a ViewBindingHolder; payloads are ignored,
        // so every bind rewrites the whole text.
        val holder = viewHolder as ViewBindingHolder
        // Reuse the holder's binding, creating and storing it on the first bind
        val binding = holder.binding as? NavbarCellBinding
            ?: NavbarCellBinding.bind(viewHolder.itemView).also { holder.binding = it }
        binding.navbarText.text = text
    }
}
