package ru.hh.shared.core.ui.design_system.molecules.cells.compound.base

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCellModel

/**
 * Shows [model] as a view of [parent]'s, outside a list.
 */
class CompoundCellView(parent: ViewGroup, model: CompoundCellModel<*>) : FrameLayout(parent.context) {

    init {
        addView(ComposeView(context).also(model::renderContent))
    }
}
