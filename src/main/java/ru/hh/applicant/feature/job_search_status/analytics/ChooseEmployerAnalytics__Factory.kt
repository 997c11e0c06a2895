/*
 * Toothpick factory for ChooseEmployerAnalytics, which is built with no arguments from any scope.
 */
package ru.hh.applicant.feature.job_search_status.analytics

import toothpick.Factory
import toothpick.Scope

public class ChooseEmployerAnalytics__Factory : Factory<ChooseEmployerAnalytics> {
  /**
   * The target scope is the scope handed in; with every annotation flag false, each request builds
   * a new instance unless a binding caches one.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): ChooseEmployerAnalytics = ChooseEmployerAnalytics()
}
