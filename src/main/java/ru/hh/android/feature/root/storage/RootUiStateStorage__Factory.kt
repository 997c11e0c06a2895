/*
 * Builds RootUiStateStorage for Toothpick with its no-argument constructor, so its state starts in
 * the background with the home on top.
 */
package ru.hh.android.feature.root.storage

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class RootUiStateStorage__Factory : Factory<ru.hh.android.feature.root.storage.RootUiStateStorage> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  /**
   * RootStorageModule's singleton binding, not this false flag, makes the Activity that writes and
   * the observers that read share one state subject.
   */
  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android.feature.root.storage.RootUiStateStorage {
    return ru.hh.android.feature.root.storage.RootUiStateStorage()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
