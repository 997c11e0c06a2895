/*
 * Toothpick factory that builds AdvancedMenuUiConverter from a ResourceSource and an
 * AdvancedMenuDeps. They are looked up in that order in the requesting scope and passed by
 * position, so the lookup order must follow the constructor's parameter order.
 */
package ru.hh.applicant.feature.advanced_menu.presentation.converter

import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class AdvancedMenuUiConverter__Factory : Factory<AdvancedMenuUiConverter> {
  public override fun createInstance(scope: Scope): AdvancedMenuUiConverter {
    val targetScope = getTargetScope(scope)
    return AdvancedMenuUiConverter(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(AdvancedMenuDeps::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Every flag is false: the converter is unscoped and not a singleton.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
