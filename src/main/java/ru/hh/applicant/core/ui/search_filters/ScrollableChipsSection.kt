package ru.hh.applicant.core.ui.search_filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.chips.AlrorixChips
import ru.hh.shared.core.ui.alrorix.component.chips.DataChipSpec
import ru.hh.shared.core.ui.alrorix.component.form_label.AlrorixFormLabel
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues

/**
 * The title label over one scrolling row of chips; a chip's tap sends its id.
 */
@Composable
fun ScrollableChipsSection(
    spec: ScrollableChipsSectionSpec,
    onClick: (id: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AlrorixFormLabel(spec = spec.title, modifier = Modifier.padding(horizontal = 16.dp))
        AlrorixChips(
            chips = spec.chipSpecs.filterIsInstance<DataChipSpec<*>>(),
            onClick = { id, _ -> onClick(id) },
            contentPaddings = SpacingPaddingValues(),
        )
    }
}
