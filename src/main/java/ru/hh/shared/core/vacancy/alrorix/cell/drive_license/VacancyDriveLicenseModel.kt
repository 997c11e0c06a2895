/*
 * Renders the driving licence text exactly as it is given, in one label-style text with the usual
 * 16dp side and 24dp top padding.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.drive_license

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The vacancy's driving licence cell: the categories the vacancy asks for, as one line of text.
 */
@Immutable
data class VacancyDriveLicenseModel(
    private val text: String
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        AlrorixText(
            spec = MTextSpec(text, AlrorixTextTypography.LabelRegular3),
            modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        )
    }

    /**
     * The key is fixed, so a change of text counts as the same list item updated.
     */
    override val key: String
        get() = "VacancyDriveLicense"
}
