package ru.hh.shared.core.vacancy.alrorix.cell.employer_header

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.vacancy.employer_badge.EmployerBadgesUiModel

/**
 * What the vacancy's employer header shows: the employer's name, its badges, its rating and its logo's address.
 */
@Immutable
data class EmployerHeaderModel(
    val employerName: String,
    val badges: List<EmployerBadgesUiModel>,
    val uiState: EmployerHeaderUiState,
    val companyLogoUri: String,
)
