/*
 * Renders the publish-date text as given, in the secondary style, and reports that the cell has
 * been shown.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.publish_date

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The line that tells when (and where) the vacancy was published; its first showing is reported once.
 */
@Immutable
data class VacancyPublishDateModel(
    private val publishDate: String,
    private val onShown: () -> Unit,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // Keyed on Unit, onShown runs once each time the cell enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) { onShown() }
        AlrorixText(
            spec = MTextSpec(publishDate, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary),
            modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
        )
    }

    /**
     * The key is fixed, so a new date counts as the same list item updated.
     */
    override val key: String
        get() = "VacancyPublishDate"
}
