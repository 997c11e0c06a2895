/*
 * Toothpick module that binds LanguageSwitchViewModel to itself as a singleton within its scope.
 */
package languageswitch

import ru.hh.shared.feature.language_switch.presentation.switch_screen.LanguageSwitchViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

class LanguageSwitchModule : Module() {
  init {
    bind<LanguageSwitchViewModel>()
      .singleton()
  }
}
