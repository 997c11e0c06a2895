package ru.hh.android._mediator.action_cards

import app.applicant2.ApplicantProfileRepository
import toothpick.config.Module

/**
 * Requests for ApplicantProfileRepository resolve to ActionCardsDepsImpl.
 */
internal fun Module.bindActionCardsDeps() {
    bind(ApplicantProfileRepository::class.java)
        .to(ActionCardsDepsImpl::class.java)
}
