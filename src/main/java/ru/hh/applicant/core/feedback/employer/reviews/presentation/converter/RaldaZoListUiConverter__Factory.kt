/*
 * Builds RaldaZoListUiConverter for the Toothpick injector from a ResourceSource and the title and
 * date converters, all fetched from the scope it is handed.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class RaldaZoListUiConverter__Factory : Factory<RaldaZoListUiConverter> {
  override fun createInstance(scope: Scope): RaldaZoListUiConverter {
    val targetScope = getTargetScope(scope)
    // The arguments follow the constructor's order: resources, then the title converter, then the
    // date converter.
    return RaldaZoListUiConverter(
      targetScope.getInstance(ResourceSource::class.java),
      targetScope.getInstance(EmployerReviewTitleConverter::class.java),
      targetScope.getInstance(EmployerReviewDateConverter::class.java)
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * None of the five flags claims a scope, singleton or releasable annotation.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
