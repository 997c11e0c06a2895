package ru.hh.shared.core.ui.design_system.organisms.banner.delegate

import androidx.compose.ui.platform.ComposeView
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

/**
 * A banner in a list; its button hands [action] to [onAction], which the screen showing the list
 * sets.
 */
class BannerDelegateItem<A>(
    val action: A,
    val params: Banner.BannerParams,
) : GartaNex() {

    var onAction: ((A) -> Unit)? = null

    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(action as Any, params)

    override fun renderContent(view: ComposeView) {
        val click = onAction?.let { listener -> { listener(action) } }
        view.setContent { HHTheme { Banner.Content(if (click != null) params.copy(onButtonClick = click) else params) } }
    }
}
