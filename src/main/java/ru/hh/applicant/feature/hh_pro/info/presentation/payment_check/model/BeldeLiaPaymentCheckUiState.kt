package ru.hh.applicant.feature.hh_pro.info.presentation.payment_check.model

import androidx.compose.runtime.Immutable

/**
 * The payment check's screen: the order being checked, and whether the check still runs.
 */
@Immutable
internal data class BeldeLiaPaymentCheckUiState(
    val orderCode: String,
    val isLoading: Boolean = false,
)
