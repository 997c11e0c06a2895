package ru.hh.applicant.feature.action_cards.data.model

import kotlinx.serialization.Serializable

/**
 * The server's answer to the action cards request.
 */
@Serializable
data class ActionCardsNetwork(
    val items: List<ActionCardNetwork> = emptyList(),
)
