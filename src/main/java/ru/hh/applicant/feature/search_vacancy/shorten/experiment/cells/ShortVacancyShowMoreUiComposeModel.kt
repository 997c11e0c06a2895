/*
 * A Compose cell holding a text button under the short list. The label is the found-count text
 * that UiDependencies gives for the list's action, or a fixed string when that text is null.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.android.R
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import search.state.DataState
import vacancydeps.UiDependencies

/**
 * The button under the short list that opens all the vacancies found, with their count when the
 * app gives one.
 */
class ShortVacancyShowMoreUiComposeModel(
    item: DataState,
    uiDeps: UiDependencies,
    params: ShortVacancySearchParams,
    private val onClick: () -> Unit,
) : CellModel {
    override val key: String = "short_vacancy_show_more"

    /**
     * Worked out once at construction from the data state's found count, so a changed count needs
     * a new model. Null here means the fallback label is used below.
     */
    private val countText: String? = uiDeps.getResultsCountText(params.shortVacancyAction, item.result.foundCount)

    @Composable
    override fun Content(modifier: Modifier) {
        TextButton(onClick = onClick, modifier = modifier.padding(horizontal = 8.dp)) {
            Text(countText ?: stringResource(R.string.short_vacancy_show_more))
        }
    }
}
