/*
 * Supplies the DI modules for the feature facade scope: whatever scope it is given, it returns
 * only SuggestEmployersSearchModule.
 */
package ru.hh.applicant.feature.suggestions.employers.facade

import ru.hh.shared.core.di.FeatureFacadeScope
import ru.hh.shared.core.di.moduleArrayOf
import toothpick.config.Module
import suggest.employers.di.SuggestEmployersSearchModule

internal object EmployerSuggestFacadeModules : (FeatureFacadeScope) -> Array<Module> {
  override fun invoke(it: FeatureFacadeScope): Array<Module> {
    return moduleArrayOf(SuggestEmployersSearchModule())
  }
}
