package ru.hh.applicant.feature.action_cards.data.model

import kotlinx.serialization.Serializable

/**
 * One action card as the server sends it; type is an ActionCardId label, url the link a tap opens. A card built with no
 * arguments stands for no card.
 */
@Serializable
data class ActionCardNetwork(
    val id: String? = null,
    val type: String? = null,
    val title: String? = null,
    val counter: Int? = null,
    val url: String? = null,
)
