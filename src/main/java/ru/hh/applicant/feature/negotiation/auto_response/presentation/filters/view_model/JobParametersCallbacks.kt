package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model

import androidx.compose.runtime.Immutable

/**
 * What the filters' job parameters do: the salary typed, a currency or a length of experience chosen (by id).
 */
@Immutable
data class JobParametersCallbacks(
    val onSalaryChanged: (String) -> Unit,
    val onCurrencySelected: (String) -> Unit,
    val onExperienceSelected: (String) -> Unit,
)
