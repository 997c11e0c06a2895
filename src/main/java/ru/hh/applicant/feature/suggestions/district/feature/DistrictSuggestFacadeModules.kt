package ru.hh.applicant.feature.suggestions.district.feature

import districtdi.DistrictSuggestModule
import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.config.Module

/*
* Supplies the DI modules of the district suggestion feature.
*/
internal object DistrictSuggestFacadeModules : (FeatureFacadeScope) -> Array<Module> {
  /**
   * The scope argument is unused; each call builds a new DistrictSuggestModule.
   */
  override fun invoke(it: FeatureFacadeScope): Array<Module> = arrayOf(
    DistrictSuggestModule(),
  )
}
