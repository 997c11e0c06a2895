/*
 * Renders the search-params block of the filters screen. It shows a form label above one tappable
 * cell, takes both specs from SearchParams as they are, and sends the cell's tap to the callbacks
 * holder.
 */
package ru.hh.applicant.feature.search_vacancy.filters.presentation_alrorix.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.form_label.AlrorixFormLabel
import searchfilters.SearchFiltersUiState.Filters.SearchParams

/** The search params section's taps. */
class SearchParamsCallbacks(val onPositionClick: () -> Unit)

/**
 * The search's text under its label; a tap opens the position suggest.
 */
@Composable
fun SearchParamsSection(data: SearchParams, callback: SearchParamsCallbacks) {
    /**
     * The 16dp horizontal inset is set here, inside the section, because SearchParamsSectionItem
     * adds none; 12dp separates the label from the cell.
     */
    Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        AlrorixFormLabel(spec = data.title)
        AlrorixCell(spec = data.position, onClick = { callback.onPositionClick() })
    }
}
