/*
 * Toothpick factory for EditDriverExperienceBottomSheetAnalytics, whose constructor takes no
 * arguments, so createInstance reads nothing from the scope. All five flags are false and
 * getTargetScope returns the scope it is given.
 */
package ru.hh.applicant.feature.profile.analytics

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class `EditDriverExperienceBottomSheetAnalytics__Factory` : Factory<EditDriverExperienceBottomSheetAnalytics> {
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * Each call gives a new instance, and the scope argument goes unused.
   */
  override public fun createInstance(scope: Scope): EditDriverExperienceBottomSheetAnalytics = EditDriverExperienceBottomSheetAnalytics()

  override public fun getTargetScope(scope: Scope): Scope = scope
}
