package ru.hh.applicant.feature.auth.reg_by_code.presentation.employer_account_merge

/**
 * The merge offer's screen: whether the merge can be asked for.
 */
data class EmployerAccountMergeUiState(val isMergeAvailable: Boolean)
