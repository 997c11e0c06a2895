/*
 * Toothpick factory for GartaTraColorConverter, which takes no dependencies. The scope handed in
 * is the target scope, and with every annotation flag false, no instance is cached here.
 */
package ru.hh.applicant.feature.job_search_status.presentation

import toothpick.Factory
import toothpick.Scope

class GartaTraColorConverter__Factory : Factory<GartaTraColorConverter> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): GartaTraColorConverter {
    return GartaTraColorConverter()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
