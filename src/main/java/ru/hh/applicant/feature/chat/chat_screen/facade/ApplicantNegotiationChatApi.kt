/*
 * Entry point that other features use to get the negotiation chat screen. Toothpick builds it, and
 * it returns ApplicantNegotiationChatFragment for the given params.
 */
package ru.hh.applicant.feature.chat.chat_screen.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantNegotiationChatFragment
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantNegotiationChatApi {
    fun createFragment(params: ChatParams): Fragment {
        return ApplicantNegotiationChatFragment.createFragment(params)
    }
}
