package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.foreground

/**
 * What the root screen shows, as far as the action cards care: whether the user is on a root page
 * (one of the bottom tabs), where the cards may reload when the app comes back to the foreground.
 */
data class RootUiState(
    val isRootPage: Boolean,
)
