/*
 * Toothpick factory that builds EditPersonalInfoAnalytics through its no-argument constructor and
 * never reads from the scope. With all five annotation flags false, the instance is neither tied
 * to a scope nor kept as a singleton.
 */
package ru.hh.applicant.feature.profile.analytics

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `EditPersonalInfoAnalytics__Factory` : Factory<EditPersonalInfoAnalytics> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  override public fun createInstance(scope: Scope): EditPersonalInfoAnalytics = EditPersonalInfoAnalytics()

  override public fun getTargetScope(scope: Scope): Scope = scope
}
