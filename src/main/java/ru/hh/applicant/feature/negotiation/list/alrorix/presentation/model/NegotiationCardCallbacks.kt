package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model

import androidx.compose.runtime.Immutable

/**
 * What a tap on a negotiation card's parts does.
 */
@Immutable
data class NegotiationCardCallbacks(
    val onCompanyNameClicked: (ListItem.Negotiation) -> Unit,
    val onVacancyNameClicked: (ListItem.Negotiation) -> Unit,
    val onChatIconClicked: (ListItem.Negotiation) -> Unit,
    val onAcceptOfferClicked: (ListItem.Negotiation) -> Unit,
    val onAddContactsClicked: (ListItem.Negotiation) -> Unit,
    val onDeleteClicked: (ListItem.Negotiation) -> Unit = {},
    val onDeclineClicked: (ListItem.Negotiation) -> Unit = {},
    val onObnoVexClicked: (ListItem.Negotiation) -> Unit = {},
)
