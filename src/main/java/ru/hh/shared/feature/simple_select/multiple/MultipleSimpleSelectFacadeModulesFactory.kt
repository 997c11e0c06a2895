/*
 * Wraps MultipleSimpleSelectFacadeModule in a one-element module array. The given
 * FeatureFacadeScope is not used.
 */
package ru.hh.shared.feature.simple_select.multiple

import ru.hh.shared.core.di.FeatureFacadeScope
import toothpick.config.Module
import toothpick.ktp.binding.module

internal object MultipleSimpleSelectFacadeModulesFactory : Function1<FeatureFacadeScope, Array<Module>> {
  override fun invoke(scope: FeatureFacadeScope): Array<Module> = arrayOf(module(MultipleSimpleSelectFacadeModule))
}
