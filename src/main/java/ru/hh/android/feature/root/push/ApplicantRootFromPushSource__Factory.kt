/*
 * Builds ApplicantRootFromPushSource for Toothpick with its no-argument constructor, so its flag
 * starts false.
 */
package ru.hh.android.feature.root.push

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ApplicantRootFromPushSource__Factory : Factory<ru.hh.android.feature.root.push.ApplicantRootFromPushSource> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * This flag is false, but RootStorageModule binds the class as a singleton, so readers share the
   * one flag the root sets, while any new instance would start false.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.feature.root.push.ApplicantRootFromPushSource {
    return ru.hh.android.feature.root.push.ApplicantRootFromPushSource()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
