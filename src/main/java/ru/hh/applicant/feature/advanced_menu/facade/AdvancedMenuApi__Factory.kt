/*
 * Toothpick factory that wraps the AdvancedMenuFeature resolved from the requesting scope in a new
 * AdvancedMenuApi.
 */
package ru.hh.applicant.feature.advanced_menu.facade

import ru.hh.applicant.feature.advanced_menu.domain.AdvancedMenuFeature
import toothpick.Factory
import toothpick.Scope

class AdvancedMenuApi__Factory : Factory<AdvancedMenuApi> {
  public override fun createInstance(scope: Scope): AdvancedMenuApi {
    val targetScope = getTargetScope(scope)
    return AdvancedMenuApi(
      targetScope.getInstance(AdvancedMenuFeature::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With every flag false, the API object is neither scoped nor a singleton; whether the feature
   * it receives is shared depends on that feature's own binding.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
