/*
 * Supplies the feature's Toothpick modules: given the deps, it returns a one-element array holding
 * a new ServiceLandingModule.
 */
package ru.hh.applicant.feature.elvivo.landing.facade

import di.ServiceLandingModule
import toothpick.config.Module

internal object TordeZoLandingModules : (TordeZoLandingFeatureDeps) -> Array<Module> {

  override fun invoke(deps: TordeZoLandingFeatureDeps): Array<Module> {
    return arrayOf(
      ServiceLandingModule()
    )
  }
}
