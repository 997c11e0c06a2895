/*
 * Lets other features open the applicant chat screen. Toothpick builds this API, and it returns
 * the chat fragment.
 */
package ru.hh.applicant.feature.chat.chat_screen.facade

import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.chat.chat_screen.presentation.ApplicantChatFragment
import ru.hh.shared.core.chat.domain.chat.ChatParams
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantChatApi {
    /**
     * The fragment reads params back from its arguments when it builds its first screen.
     */
    fun createFragment(params: ChatParams): Fragment {
        return ApplicantChatFragment.createFragment(params)
    }
}
