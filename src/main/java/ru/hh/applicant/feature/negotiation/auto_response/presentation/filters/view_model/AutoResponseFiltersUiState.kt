/*
 * Describes what the filters screen renders, with one spec per section, and is marked @Immutable
 * so Compose can treat it as stable.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model

import androidx.compose.runtime.Immutable
import ru.hh.applicant.core.ui.search_filters.RemovableCellsSpec
import ru.hh.applicant.core.ui.search_filters.RemovableChipsSectionSpec
import ru.hh.applicant.core.ui.search_filters.SalarySectionSpec
import ru.hh.applicant.core.ui.search_filters.ScrollableChipsSectionSpec

/**
 * Salary always has a spec, built by AutoResponseFiltersDefaults. The district, industry and
 * work-experience sections default to null, and the reset button starts disabled.
 */
@Immutable
data class AutoResponseFiltersUiState(
    val salary: SalarySectionSpec = AutoResponseFiltersDefaults.createDefaultState(),
    val district: RemovableChipsSectionSpec? = null,
    val industry: RemovableCellsSpec? = null,
    val workExperience: ScrollableChipsSectionSpec? = null,
    val resetButtonIsEnabled: Boolean = false
)
