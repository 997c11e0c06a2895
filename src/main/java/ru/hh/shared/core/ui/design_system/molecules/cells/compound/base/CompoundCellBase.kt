package ru.hh.shared.core.ui.design_system.molecules.cells.compound.base

import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellrenderer.Renderer
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ui.adapter.CellRendererDelegate

/**
 * An old design system compound cell: its [content] laid out by [params], drawn by its [renderer]
 * (the fixed header by default). A tap hands [payload] to [clickListener] while the cell
 * [isClickable].
 */
abstract class CompoundCellBase<C, P, T>(
    val content: C,
    val params: P,
    val payload: T,
    val isClickable: Boolean,
    val separatorType: SeparatorType,
    val clickListener: ((T) -> Unit)?,
    private val renderer: Renderer = CellRendererDelegate(),
) : BaseCell() {

    override fun getLayoutId(): Int = renderer.getLayoutId()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        renderer.bind(holder.itemView, this, payloads)
        val listener = clickListener?.takeIf { isClickable }
        holder.itemView.setOnClickListener(listener?.let { { _ -> it(payload) } })
        holder.itemView.isClickable = listener != null
    }
}
