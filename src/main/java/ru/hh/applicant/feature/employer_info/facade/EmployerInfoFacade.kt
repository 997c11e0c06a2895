/*
 * Registers the employer-info feature with FeatureFacade under the scope name EmployerInfoScope,
 * building two modules from the incoming EmployerInfoDeps for that scope.
 */
package ru.hh.applicant.feature.employer_info.facade

import deps.EmployerInfoDeps
import depsmodule.EmployerInfoDependenciesModule
import Na.EmployerInfoModule
import ru.hh.shared.core.di.FeatureFacade

class EmployerInfoFacade : FeatureFacade<EmployerInfoDeps, EmployerInfoApi>(
  EmployerInfoDeps::class.java,
  EmployerInfoApi::class.java,
  scopeName = "EmployerInfoScope",
  modulesProvider = { deps -> arrayOf(EmployerInfoDependenciesModule(deps), EmployerInfoModule()) },
)
