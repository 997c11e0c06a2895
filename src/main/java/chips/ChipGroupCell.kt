/*
 * Draws a sideways-scrolling Compose row inside a ComposeView, one chip per field item, and hands
 * the tapped item's data to the action. The diffing strategy comes from a CellDescriptor keyed by
 * the cell id, with the chip list and the enabled flag as its payload. Cells with equal ids count
 * as the same item, and their content counts as changed when the chips or enabled differ. The
 * checked chip is kept only in remembered Compose state, so it is not part of that payload.
 */
package chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import fields.FieldItem
import gartanex.GartaNex
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

/**
 * A row of chips, one an item, that scrolls sideways; a tap on a chip hands its item's data to
 * [action]. While [enabled], the chip tapped last stays checked, in the accent colour.
 */
class ChipGroupCell<T>(
    val id: String,
    items: List<FieldItem<T>>,
    val enabled: Boolean,
    val action: (T) -> Unit,
) : GartaNex() {

    private val chips: List<FieldItem<T>> = items

    /**
     * Example: id "roles" with chips [a, b] and enabled true, replaced by the same id with enabled
     * false, counts as the same item with different contents. The new payload, listOf([a, b],
     * false), is handed on as the change.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(id, listOf(chips, enabled))

    override fun renderContent(view: ComposeView) {
        view.setContent {
            HHTheme {
                val colors = AlrorixTheme.colors
                // Starts as null when this content is first composed, so no chip is checked until
                // the user taps one.
                var checked by remember { mutableStateOf<FieldItem<T>?>(null) }
                Row(
                    modifier = Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    chips.forEach { item ->
                        val textColor = if (item == checked) colors.text.accent else colors.text.primary
                        BasicText(
                            text = item.text,
                            style = AlrorixTheme.typography.paragraph.medium.copy(color = textColor),
                            modifier = Modifier
                                .semantics { contentDescription = item.contentDescription }
                                .background(colors.background.secondary, RoundedCornerShape(16.dp))
                                .clickable {
                                    // The action runs on every tap, even when the cell is
                                    // disabled; only the checked marking depends on enabled.
                                    if (enabled) checked = item
                                    action(item.data)
                                }
                                .padding(horizontal = 12.dp, vertical = 6.dp),
                        )
                    }
                }
            }
        }
    }
}
