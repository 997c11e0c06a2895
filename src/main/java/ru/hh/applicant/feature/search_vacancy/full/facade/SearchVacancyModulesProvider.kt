/*
 * Turns a host's dependencies object into the feature's Toothpick module array: first the wrapping
 * deps module, then the feature module.
 */
package ru.hh.applicant.feature.search_vacancy.full.facade

import searchdeps.SearchVacancyDepsModule
import searchdi.SearchVacancyModule
import toothpick.config.Module

/**
 * Being a function type, the object can be passed wherever a dependencies-to-modules function is
 * expected.
 */
object SearchVacancyModulesProvider : (SearchVacancyDependencies) -> Array<Module> {

  override fun invoke(dependencies: SearchVacancyDependencies): Array<Module> = arrayOf(
    SearchVacancyDepsModule(dependencies),
    SearchVacancyModule(),
  )
}
