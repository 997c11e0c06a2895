/*
 * Lets Toothpick create VacancyPublishDateConverter from two dependencies found in the scope it is
 * asked in. No annotation check answers true, so this factory gives the converter no scope,
 * singleton or release rule.
 */
package ru.hh.shared.core.vacancy.view.mapper

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.time_duration.DateMomentUiConverter
import toothpick.Factory
import toothpick.Scope

class VacancyPublishDateConverter__Factory : Factory<VacancyPublishDateConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): VacancyPublishDateConverter {
    val targetScope = getTargetScope(scope)
    // Arguments are resolved in the constructor's order, ResourceSource first and then
    // DateMomentUiConverter, both from the same scope.
    val param1 = targetScope.getInstance(ResourceSource::class.java)
    val param2 = targetScope.getInstance(DateMomentUiConverter::class.java)
    return VacancyPublishDateConverter(param1, param2)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
