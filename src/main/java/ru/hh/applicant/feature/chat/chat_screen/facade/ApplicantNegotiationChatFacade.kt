/*
 * Registers the negotiation chat feature with the shared facade, with ApplicantChatDeps in and
 * ApplicantNegotiationChatApi out, under its own scope name.
 */
package ru.hh.applicant.feature.chat.chat_screen.facade

import applicantdeps.ApplicantChatDeps
import ru.hh.shared.core.di.FeatureFacade

/**
 * emptyArray passes this feature no modules.
 */
class ApplicantNegotiationChatFacade : FeatureFacade<ApplicantChatDeps, ApplicantNegotiationChatApi>(
    dependenciesClass = ApplicantChatDeps::class.java, apiClass = ApplicantNegotiationChatApi::class.java,
    scopeName = "ApplicantNegotiationChatFeature",
    modulesProvider = {
        emptyArray()
    }
)
