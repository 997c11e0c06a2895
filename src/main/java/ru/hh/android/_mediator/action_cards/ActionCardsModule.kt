package ru.hh.android._mediator.action_cards

import app.applicant2.ActionCardsDeps
import toothpick.config.Module

/**
 * Requests for ActionCardsDeps resolve to ActionCardsDepsImpl.
 */
internal fun Module.bindActionCardsDeps() {
    bind(ActionCardsDeps::class.java)
        .to(ActionCardsDepsImpl::class.java)
}
