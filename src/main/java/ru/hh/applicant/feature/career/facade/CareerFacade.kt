package ru.hh.applicant.feature.career.facade

import di.CareerModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

class CareerFacade: FeatureFacade<CareerDeps, CareerApi>(
  depsClazz = CareerDeps::class.java,
  clazz = CareerApi::class.java,
  scopeName = "CareerScope",
  moduleBuilder = { arrayOf<Module>(CareerModule()) },
)
