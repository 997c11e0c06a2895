/*
 * A Compose cell shown when the short list fails to load. It is a column padded by 16dp holding a
 * fixed message and a text button; the button calls the callback given at construction.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cells.CellModel
import ru.hh.android.R

/**
 * The list could not be loaded: says so, with a button that tries again.
 */
class PaginationErrorUiComposeModel(
    val error: Throwable,
    private val onRetryClick: () -> Unit,
) : CellModel {
    /**
     * The key is the same for every instance, so two error cells in one list would share it.
     */
    override val key: String = "short_vacancy_error"

    @Composable
    override fun Content(modifier: Modifier) {
        // The 16dp padding is added to the modifier the caller passes in, not in place of it.
        Column(modifier.padding(16.dp)) {
            Text(stringResource(R.string.short_vacancy_load_error))
            TextButton(onClick = onRetryClick) {
                Text(stringResource(R.string.short_vacancy_retry))
            }
        }
    }
}
