/*
 * Draws the loading screen as an adaptive grid with zero items and 12dp vertical spacing, so no
 * employer cards appear.
 */
package ru.hh.applicant.feature.employers_list.presentation.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixAdaptiveGrid

/**
 * This opt-in marker carries over to callers, who must also opt in to ExperimentalFoundationApi.
 */
@ExperimentalFoundationApi
@Composable
internal fun EmployersListLoadingStateScreen() {
    // With itemsCount at 0, the identity key and the empty item content only satisfy the required
    // parameters.
    AlrorixAdaptiveGrid(
        itemsCount = 0,
        itemKey = { it },
        itemContent = { },
        verticalArrangement = Arrangement.spacedBy(12.dp)
    )
}
