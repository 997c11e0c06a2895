/*
 * Gives the app's navigation a participants screen for one chat, built from its params.
 */
package ru.hh.shared.feature.chat.participants.facade

import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.chat.participants.presentation.ParticipantsFragment
import toothpick.InjectConstructor

@InjectConstructor
class ChatParticipantsApi {

    /**
     * Only the params' chat id goes into the fragment's arguments; the fragment rebuilds the
     * params from it.
     */
    fun createScreen(params: ParticipantsParams): NavigationScreen =
        NavigationScreen.fromFragment { ParticipantsFragment.newInstance(params) }
}
