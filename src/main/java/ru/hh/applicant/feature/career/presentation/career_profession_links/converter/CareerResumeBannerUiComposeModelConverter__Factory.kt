/*
 * Lets Toothpick create CareerResumeBannerUiComposeModelConverter with the ResourceSource bound in
 * the requesting scope.
 */
package ru.hh.applicant.feature.career.presentation.career_profession_links.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class CareerResumeBannerUiComposeModelConverter__Factory : Factory<CareerResumeBannerUiComposeModelConverter> {
  override fun createInstance(scope: Scope): CareerResumeBannerUiComposeModelConverter {
    val targetScope = getTargetScope(scope)
    // Labels and the title are read through ResourceSource, so this converter can be built only
    // where the scope or a parent binds it.
    return CareerResumeBannerUiComposeModelConverter(targetScope.getInstance(ResourceSource::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false, so no scope or caching is declared.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
