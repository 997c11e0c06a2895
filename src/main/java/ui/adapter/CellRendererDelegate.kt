/*
 * Renderer that supplies the header layout from HeaderStyles and binds nothing, so the cell shows
 * only what that layout defines and any payloads are ignored.
 */
package ui.adapter

import android.view.View
import cellrenderer.Renderer
import cellresources.HeaderStyles
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCell

class CellRendererDelegate : Renderer {

    override fun getLayoutId(): Int = HeaderStyles.headerLayout

    override fun bind(
        itemView: View,
        parent: CompoundCell<*, *, *>,
        payloads: List<Any>
    ) {
        // Static layout, nothing to bind.
    }
}
