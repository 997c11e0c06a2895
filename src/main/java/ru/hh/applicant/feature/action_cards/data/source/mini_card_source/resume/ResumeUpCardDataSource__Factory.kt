/*
 * Toothpick factory that instantiates ResumeUpCardDataSource with ResumeDataSource and
 * ResourceSource taken from the current scope.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ResumeUpCardDataSource__Factory : Factory<ResumeUpCardDataSource> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ResumeUpCardDataSource {
    val targetScope = getTargetScope(scope)
    // The resume source is resolved before the resource source and passed in that position.
    val param1 = targetScope.getInstance(ResumeDataSource::class.java)
    val param2 = targetScope.getInstance(ResourceSource::class.java)
    return ResumeUpCardDataSource(param1, param2)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All flags are false, so no single instance is kept in any scope.
   */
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
