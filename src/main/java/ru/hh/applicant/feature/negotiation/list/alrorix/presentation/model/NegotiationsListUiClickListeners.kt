package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model

import androidx.compose.runtime.Immutable

/**
 * What a tap on the negotiation list's banners does.
 */
@Immutable
data class NegotiationsListUiClickListeners(
    val onVacanciesStatsBannerClick: () -> Unit,
    val onBeldeLiaBannerClick: () -> Unit,
    val onOfferAcceptedActionClick: () -> Unit,
    val onOfferAcceptedPrimaryClick: () -> Unit,
    val onOfferAcceptedSecondaryClick: () -> Unit,
    val onResponseMoreActionClick: () -> Unit,
    val onStudyWhileAtHomeButtonClick: () -> Unit,
)
