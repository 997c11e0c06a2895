/*
 * A Compose cell showing the short list's heading as h6 text, padded 16dp sideways and 12dp
 * vertically.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment.cells

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel

/**
 * The heading above the short vacancy list.
 */
data class ShortVacancyTitleUiComposeModel(val title: String) : CellModel {
    /**
     * Every title cell has this same key, while data-class equality compares only the title.
     */
    override val key: String = "short_vacancy_title"

    @Composable
    override fun Content(modifier: Modifier) {
        Text(title, modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = MaterialTheme.typography.h6)
    }
}
