package ru.hh.applicant.feature.skills_verification.facade

import di.DalleNorModule
import ru.hh.shared.core.di.FeatureFacade
import toothpick.config.Module

/**
 * Binds Deps and Api in "DalleNorScope", whose only module is DalleNorModule
 * built from the supplied deps.
 */
class DalleNorFacade : FeatureFacade<DalleNorDeps, DalleNorApi>(
  DalleNorDeps::class.java,
  DalleNorApi::class.java,
  "DalleNorScope",
  { deps ->
    arrayOf<Module>(
      DalleNorModule(deps),
    )
  },
)
