/*
 * Toothpick factory that builds AutoResponseWidgetAnalytics with no constructor arguments. Because
 * all annotation checks return false and the given scope is used as is, each createInstance call
 * returns a new, unscoped instance.
 */
package ru.hh.applicant.feature.negotiation.auto_response.analytics

import toothpick.Factory
import toothpick.Scope

public class AutoResponseWidgetAnalytics__Factory : Factory<AutoResponseWidgetAnalytics> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): AutoResponseWidgetAnalytics =
      AutoResponseWidgetAnalytics()
}
