/*
 * Carries the card click callback from the view model to the cell converter.
 */
package ru.hh.applicant.feature.action_cards.presentation

import model.ActionCardPayload

class ClickListenerModel(
    val onCardClicked: (ActionCardPayload) -> Unit,
)
