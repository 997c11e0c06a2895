/*
 * Toothpick factory for WhereJobFoundScreenShownProvider: every annotation check returns false, so
 * instances are neither scoped nor singletons, and the target scope is just the scope passed in.
 */
package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

import toothpick.Factory
import toothpick.Scope

class WhereJobFoundScreenShownProvider__Factory : Factory<WhereJobFoundScreenShownProvider> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope;
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false;
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false;
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false;
  }

  override fun hasScopeAnnotation(): Boolean {
    return false;
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false;
  }

  /**
   * The scope is not used, since the provider is built with its no-argument constructor.
   */
  override fun createInstance(scope: Scope): WhereJobFoundScreenShownProvider {
    return WhereJobFoundScreenShownProvider();
  }
}
