package ru.hh.applicant.feature.chat.chat_screen.facade

import applicantnegotiationchat.ApplicantNegotiationChatDeps
import ru.hh.shared.core.di.FeatureFacade

/**
 * Uses its own scope name, "ApplicantNegotiationChatFeature", separate from "ApplicantChatScope",
 * and installs no extra modules.
 */
class ApplicantNegotiationChatFacade : FeatureFacade<ApplicantNegotiationChatDeps, ApplicantNegotiationChatApi>(
    dependenciesClass = ApplicantNegotiationChatDeps::class.java, apiClass = ApplicantNegotiationChatApi::class.java,
    scopeName = "ApplicantNegotiationChatFeature",
    modulesProvider = {
        emptyArray()
    }
)
