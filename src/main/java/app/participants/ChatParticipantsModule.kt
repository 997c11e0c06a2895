/*
 * Toothpick module that binds ChatParticipantsApi as a singleton in whichever scope installs it.
 */
package app.participants

import ru.hh.shared.feature.chat.participants.facade.ChatParticipantsApi
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class ChatParticipantsModule : Module() {
  init {
    bind<ChatParticipantsApi>().singleton()
  }
}
