/*
 * Defines a list cell drawn with Compose: a caption-style title over a subtitle taken from a
 * TitleModel, an optional check mark and an optional divider. The cell diffs by id and its shown
 * values. It renders by composing Content into the view the list hands it. subtitleColor picks the
 * subtitle's colour from the model's theme attribute, or else from its type.
 */
package ru.hh.shared.core.ui.design_system.molecules.cells

import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme
import titles.TitleModel

/**
 * A list row: a small [title] over its [subtitle], a check mark when [isChecked], and the divider [separatorType]
 * asks for under it. A tap hands [clickAction] to [onClick]; without [onClick] the row takes no taps. [id] tells the
 * row apart from the others of its list.
 */
class SeparatorCell<T>(
    val id: String,
    val title: String,
    val subtitle: TitleModel,
    val isChecked: Boolean = false,
    val clickAction: T,
    val separatorType: SeparatorType = SeparatorType.NONE,
    val onClick: ((T) -> Unit)? = null,
) : GartaNex() {

    /**
     * The compared values are id plus title, subtitle, check state, clickAction and divider;
     * onClick is not among them.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        id,
        listOf(title, subtitle, isChecked, clickAction, separatorType),
    )

    override fun renderContent(view: ComposeView) {
        // Each render replaces the view's whole content with this cell's, inside HHTheme.
        view.setContent {
            HHTheme {
                Content()
            }
        }
    }

    @Composable
    private fun Content() {
        val colors = AlrorixTheme.colors
        // Copied into a local so the null check and the call inside the click lambda use the same
        // value.
        val click = onClick
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (click != null) Modifier.clickable { click(clickAction) } else Modifier),
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text column all the width the check mark leaves, so the mark
                // stays at the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    BasicText(
                        text = title,
                        style = AlrorixTheme.typography.caption.regular.copy(color = colors.text.secondary),
                    )
                    // The subtitle takes its colour, alignment and maxLines from the model; text
                    // that runs longer ends in an ellipsis.
                    BasicText(
                        text = subtitle.text.toString(),
                        style = AlrorixTheme.typography.paragraph.medium.copy(
                            color = subtitleColor(subtitle),
                            textAlign = if (subtitle.centeredText) TextAlign.Center else TextAlign.Start,
                        ),
                        maxLines = subtitle.maxLines,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                if (isChecked) {
                    BasicText(
                        text = CHECK_MARK,
                        style = AlrorixTheme.typography.paragraph.medium.copy(color = colors.text.accent),
                        modifier = Modifier.padding(start = 8.dp),
                    )
                }
            }
            // NONE gives no inset and so no divider. L16 indents only the start by 16dp; LR16
            // indents both sides.
            val inset = when (separatorType) {
                SeparatorType.NONE -> null
                SeparatorType.L16 -> Modifier.padding(start = 16.dp)
                SeparatorType.LR16 -> Modifier.padding(horizontal = 16.dp)
            }
            if (inset != null) {
                // The divider is a 1dp full-width line in the secondary background colour, drawn
                // under the padded content.
                Box(
                    modifier = inset
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(colors.background.secondary)
                )
            }
        }
    }

    @Composable
    private fun subtitleColor(model: TitleModel): Color {
        val text = AlrorixTheme.colors.text
        // model.color is a theme attribute. When the current theme resolves it, following
        // references, its data is used as the ARGB colour.
        model.color?.let { attr ->
            val value = TypedValue()
            if (LocalContext.current.theme.resolveAttribute(attr, value, true)) {
                return Color(value.data)
            }
        }
        // Otherwise the type picks the colour: NORMAL primary, PLACEHOLDER tertiary, WARNING
        // warning, BUTTON_GREEN positive.
        return when (model.type) {
            TitleType.NORMAL -> text.primary
            TitleType.PLACEHOLDER -> text.tertiary
            TitleType.WARNING -> text.warning
            TitleType.BUTTON_GREEN -> text.positive
        }
    }

    private companion object {
        const val CHECK_MARK = "\u2713"
    }
}
