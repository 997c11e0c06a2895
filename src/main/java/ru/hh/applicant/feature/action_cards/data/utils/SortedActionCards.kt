package ru.hh.applicant.feature.action_cards.data.utils

import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork

/**
 * The cards in the order they are shown, with the labels of the update triggers that the order
 * asks for.
 */
data class SortedActionCards(
    val cards: List<ActionCardNetwork>,
    val updateTriggersOptions: List<String>,
)
