/*
 * Maps a chat failure to one of three error view states, checking the error type before the chat's
 * rule-violation flag.
 */
package ru.hh.applicant.feature.chat.chat_screen.presentation.converter

import app.chat.event.ChatState
import applicantdeps.ApplicantChatDeps
import ru.hh.applicant.feature.chat.chat_screen.presentation.ChatViewState
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatErrorConverter(private val applicantChatDeps: ApplicantChatDeps) {

    fun toErrorState(error: Throwable, chatState: ChatState): ChatViewState.Error {
        // Order matters: a NoInternetConnectionException gives NoInternet even when
        // isOwnerViolatesRules is true. Any other error yields CompanyBlocked, carrying the app
        // name, when that flag is set, and Internal otherwise.
        return when {
            error is NoInternetConnectionException -> ChatViewState.Error.NoInternet
            chatState.isOwnerViolatesRules -> ChatViewState.Error.CompanyBlocked(applicantChatDeps.appName)
            else -> ChatViewState.Error.Internal
        }
    }
}
