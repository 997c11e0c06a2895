/*
 * Toothpick factory for DistrictSuggestApi. It takes the district suggest's result publisher and
 * the resource source from the requesting scope and passes them to the constructor in that order.
 */
package ru.hh.applicant.feature.suggestions.district.feature

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class DistrictSuggestApi__Factory : Factory<DistrictSuggestApi> {
  override fun createInstance(scope: Scope): DistrictSuggestApi {
    val targetScope = getTargetScope(scope)
    return DistrictSuggestApi(
      targetScope.getInstance(DistrictSuggestResultPublisher::class.java),
      targetScope.getInstance(ResourceSource::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every flag false, Toothpick treats the API made here as neither scoped nor singleton.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
