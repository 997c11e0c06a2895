package ru.hh.applicant.feature.negotiation.core.logic.facade

import toothpick.config.Module

/**
 * One API for the feature's scope, so the drafts it keeps outlive each caller.
 */
internal class NegotiationModule : Module() {
    init {
        bind(NegotiationApi::class.java).singleton()
    }
}
