/*
 * Function object that returns the feature's Toothpick modules, a new single LanguageSwitchModule
 * on each call.
 */
package ru.hh.shared.feature.language_switch.facade

import languageswitch.LanguageSwitchModule
import toothpick.config.Module

object LanguageSwitchFacadeModules : (LanguageSwitchDeps) -> Array<Module> {
  override fun invoke(deps: LanguageSwitchDeps): Array<Module> = arrayOf(
    LanguageSwitchModule()
  )
}
