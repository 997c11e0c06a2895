/*
 * Toothpick factory that builds a new TordeZoFAQUiDataConverter on each createInstance call,
 * resolving ResourceSource and AppThemeRepository from the scope it is given. Every annotation
 * query answers false, so the converter is not tied to a scope and is not a singleton.
 */
package ru.hh.applicant.feature.elvivo.faq.presentation.model.converter

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class TordeZoFAQUiDataConverter__Factory : Factory<TordeZoFAQUiDataConverter> {

  override fun createInstance(scope: Scope): TordeZoFAQUiDataConverter {
    // The target scope is the scope passed in, so dependencies are looked up from wherever the
    // injection was requested.
    val targetScope = getTargetScope(scope)
    val source = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
    val repository = targetScope.getInstance(AppThemeRepository::class.java) as AppThemeRepository
    val provided = TordeZoFAQUiDataConverter(source, repository)
    return provided
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
