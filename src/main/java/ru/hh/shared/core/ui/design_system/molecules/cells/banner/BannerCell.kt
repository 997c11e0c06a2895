package ru.hh.shared.core.ui.design_system.molecules.cells.banner

import androidx.compose.ui.platform.ComposeView
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

/**
 * A list's banner, told apart from the others by [key]; [delegateCallbacks] runs each time it is shown.
 */
class BannerCell<T : Any>(
    private val key: T,
    private val params: Banner.BannerParams,
    delegateCallbacks: (() -> Unit)? = null,
) : GartaNex() {

    init {
        shownListener = delegateCallbacks
    }

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(key, params)

    override fun renderContent(view: ComposeView) {
        view.setContent {
            HHTheme {
                Banner.Content(params)
            }
        }
    }
}
