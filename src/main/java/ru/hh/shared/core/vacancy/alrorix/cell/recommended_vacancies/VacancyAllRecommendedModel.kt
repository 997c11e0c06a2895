/*
 * Renders a single secondary button whose label comes from a string resource, with
 * remainTotalCount passed to that resource.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.recommended_vacancies

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import res.HeaderStringIds
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/** The button under the vacancies below the vacancy that opens all of them ([remainTotalCount] in all). */
@Immutable
data class VacancyAllRecommendedModel(
    private val remainTotalCount: String,
    private val onClick: () -> Unit,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        AlrorixButton(
            spec = ButtonSpec(
                state = ButtonSpec.State(label = TextRes.fromRes(HeaderStringIds.showAllRecommended, remainTotalCount), icon = null),
                mode = ButtonSpec.Mode.Secondary,
            ),
            onClick = onClick,
            modifier = modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
        )
    }

    /**
     * The key is fixed, so a new count counts as the same list item updated.
     */
    override val key: String
        get() = "VacancyAllRecommended"
}
