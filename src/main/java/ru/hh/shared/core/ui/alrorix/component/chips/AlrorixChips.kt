/*
 * Lays chips out in one row that scrolls sideways. Each chip is a text that hands its id and data
 * to onClick when tapped.
 */
package ru.hh.shared.core.ui.alrorix.component.chips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues

/**
 * A row of chips that scrolls sideways; a tap on a chip hands on its id and data.
 */
@Composable
fun <T> AlrorixChips(
    chips: List<DataChipSpec<T>>,
    onClick: (id: String, data: T) -> Unit,
    modifier: Modifier = Modifier,
    contentPaddings: SpacingPaddingValues = SpacingPaddingValues(),
) {
    // The padding comes after horizontalScroll, so it sits inside the scrolled content and scrolls
    // away with the chips instead of staying fixed.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(contentPaddings),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // clickable comes before the 12dp/6dp padding, so the padded area around each label also
        // takes the tap.
        chips.forEach { chip ->
            BasicText(
                text = chip.label.asString(),
                modifier = Modifier
                    .clickable { onClick(chip.id, chip.data) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
            )
        }
    }
}
