/*
 * Builds the Toothpick modules for the facade scope: a new ForceUpdateFacadeModule on each call,
 * in a one-element array.
 */
package ru.hh.shared.feature.dialog.force_update.facade

import facadedi.ForceUpdateFacadeModule
import toothpick.config.Module

      internal object ForceUpdateDialogFacadeModules : (ForceUpdateDependencies) -> Array<Module> {
      override operator fun  invoke(dependencies: ForceUpdateDependencies): Array<Module> {
	  val module = ForceUpdateFacadeModule()
	  return arrayOf<Module>(module)
}
  
      }
