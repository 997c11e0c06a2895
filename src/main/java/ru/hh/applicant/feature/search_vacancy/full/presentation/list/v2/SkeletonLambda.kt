/*
 * Shows a vacancy-card skeleton as a lazy-list item, full width with 16 dp horizontal insets and
 * no bottom margin.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardSkeletonComposeUiModel

/**
 * A new skeleton model is created on each composition and drawn at once with its Content call.
 */
internal val SkeletonLambda: @Composable LazyItemScope.() -> Unit = {
    VacancyCardSkeletonComposeUiModel(hasBottomMargin = false).Content(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
    )
}
