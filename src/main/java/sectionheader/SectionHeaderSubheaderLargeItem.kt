/*
 * Describes a large section header with a subheader as a list cell. The layout id chooses the
 * view, and binding hands the whole item to that view as its model. Diffing uses headerText
 * together with a snapshot of all three properties.
 */
package sectionheader

import headers.HeaderStyles
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import ru.hh.shared.core.ui.design_system.molecules.headers.section.subheader_large.SectionHeaderSubheaderLargeView

public class SectionHeaderSubheaderLargeItem(
  public val headerText: String,
  public val subheader: String,
  override val isDisabled: Boolean = false,
) : BaseCell() {

  /**
   * DiffContent is a data class, so a change to any of its three fields makes it unequal.
   */
  override val diffingStrategy: CellDiffingStrategy by CellDescriptor(headerText, DiffContent(headerText, subheader, isDisabled))

  override fun getLayoutId(): Int = HeaderStyles.sectionHeaderSubheaderLarge

  /**
   * The cast assumes the root view of the layout is a SectionHeaderSubheaderLargeView. Payloads
   * are ignored, so each bind sets the whole model again.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) {
    (viewHolder.itemView as SectionHeaderSubheaderLargeView).model = this
  }

  private data class DiffContent(
    val headerText: String,
    val subheader: String,
    val isDisabled: Boolean,
  )
}
