/*
 * Toothpick module for a participants screen. It provides the given ParticipantsParams as a fixed
 * instance and ParticipantsViewModel as a single shared instance in that scope.
 */
package app.participants

import ru.hh.shared.core.chat.domain.participant.ParticipantsParams
import ru.hh.shared.feature.chat.participants.presentation.ParticipantsViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class ParticipantsScreenModule(params: ParticipantsParams) : Module() {
  init {
    bind<ParticipantsParams>().toInstance(params)
    bind<ParticipantsViewModel>().singleton()
  }
}
