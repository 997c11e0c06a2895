/*
 * Toothpick factory for CareerMainUiConverter. It resolves ResourceSource and AppThemeRepository
 * from the requesting scope and passes them to the constructor in that order. Every annotation
 * flag is false, so the converter is unscoped and not a singleton, and each request builds a new
 * instance.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.model

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

public class CareerMainUiConverter__Factory : Factory<CareerMainUiConverter> {
  public override fun createInstance(scope: Scope): CareerMainUiConverter {
    val targetScope = getTargetScope(scope)
    val parentScope = targetScope
    // Both dependencies must be bound in this scope or one of its parents for creation to succeed.
    val param1 = parentScope.getInstance(ResourceSource::class.java)
    val param2 = parentScope.getInstance(AppThemeRepository::class.java)
    return CareerMainUiConverter(param1, param2)
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false
}
