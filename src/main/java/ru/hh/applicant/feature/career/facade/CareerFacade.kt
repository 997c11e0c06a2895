/*
 * Registers the career feature scope "CareerScope", pairing CareerDeps with CareerApi and
 * installing a CareerModule.
 */
package ru.hh.applicant.feature.career.facade

import career.skills.CareerModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

class CareerFacade: FeatureFacade<CareerDeps, CareerApi>(
  dependenciesClass = CareerDeps::class.java,
  apiClass = CareerApi::class.java,
  scopeName = "CareerScope",
  modulesProvider = { arrayOf<Module>(CareerModule()) },
)
