/*
 * A Compose cell with the plain text the short list shows when it is empty, padded 16dp on every
 * side.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel

/**
 * What the short list says when it found no vacancies.
 */
data class TitleUiComposeModel(val title: String) : CellModel {
    /**
     * This key differs from the heading cell's key, so both cells can sit in one list without
     * sharing a key.
     */
    override val key: String = "short_vacancy_empty_title"

    @Composable
    override fun Content(modifier: Modifier) {
        Text(title, modifier.padding(16.dp))
    }
}
