/*
 * Declares the applicant chat feature to the shared facade, pairing its deps with ApplicantChatApi
 * under a scope name of its own.
 */
package ru.hh.applicant.feature.chat.chat_screen.facade

import applicantchat.ApplicantChatDeps
import ru.hh.shared.core.di.FeatureFacade

/**
 * The modules provider returns an empty array.
 */
class ApplicantChatFacade : FeatureFacade<ApplicantChatDeps, ApplicantChatApi>(
    dependenciesClass = ApplicantChatDeps::class.java, apiClass = ApplicantChatApi::class.java,
    scopeName = "ApplicantChatScope",
    modulesProvider = {
        emptyArray()
    }
)
