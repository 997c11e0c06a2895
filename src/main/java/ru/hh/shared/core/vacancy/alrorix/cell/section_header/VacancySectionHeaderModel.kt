/*
 * Renders a section title in the title typography, with extra space above and 8dp below to set it
 * apart from the section's cells.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.section_header

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/** The title of a section of the vacancy screen, such as the vacancies below the vacancy. */
@Immutable
data class VacancySectionHeaderModel(private val title: String) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // The 32dp top padding is larger than the 24dp most cells use, which separates sections
        // from one another.
        AlrorixText(
            spec = MTextSpec(title, AlrorixTextTypography.TitleSemibold5),
            modifier = modifier.padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 8.dp),
        )
    }

    /**
     * The title is part of the key, so headers with different titles get distinct keys in one
     * list.
     */
    override val key: String
        get() = "VacancySectionHeader:$title"
}
