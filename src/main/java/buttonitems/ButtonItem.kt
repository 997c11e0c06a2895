/*
 * A list row drawn with Compose: each render sets the content of the row's ComposeView to the
 * button's text in the theme, and a tap on it calls buttonListener with body.
 */
package buttonitems

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonClickListener
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

/**
 * A full-width button in a list; a tap hands [body] to [buttonListener].
 */
class ButtonItem<T>(
    val key: String,
    val params: ButtonModel.Params,
    val body: T,
    val buttonListener: ButtonClickListener<T>,
) : GartaNex() {

    /**
     * The row is the same item by key, and its content changes when params or body differ.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(key, listOf(params, body))

    override fun renderContent(view: ComposeView) {
        view.setContent {
            HHTheme {
                // Modifier order sets the layout: the 16 dp and 8 dp outer padding lies outside
                // the background and the tap area, while the 12 dp inner padding lies inside both,
                // so the tappable secondary box spans the width less 32 dp.
                BasicText(
                    text = params.text,
                    style = AlrorixTheme.typography.paragraph.medium.copy(color = AlrorixTheme.colors.text.accent, textAlign = TextAlign.Center),
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                        .fillMaxWidth()
                        .background(AlrorixTheme.colors.background.secondary)
                        .clickable { buttonListener.onClick(body) }
                        .padding(12.dp),
                )
            }
        }
    }
}
