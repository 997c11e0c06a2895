package cellrenderer

import android.view.View
import androidx.annotation.LayoutRes
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCell

/**
 * Draws an old design system compound cell: the layout it inflates and how the cell ([parent])
 * fills the inflated [View].
 */
interface Renderer {

    @LayoutRes
    fun getLayoutId(): Int

    fun bind(itemView: View, parent: CompoundCell<*, *, *>, payloads: List<Any>)
}
