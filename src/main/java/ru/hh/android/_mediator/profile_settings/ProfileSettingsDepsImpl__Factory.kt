/*
 * Toothpick factory for ProfileSettingsDepsImpl. It pulls the root smart router and the root
 * navigation dispatcher from the given scope in constructor order, and sets no annotation flag.
 */
package ru.hh.android._mediator.profile_settings

import toothpick.Factory
import toothpick.Scope

class ProfileSettingsDepsImpl__Factory : Factory<ProfileSettingsDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ProfileSettingsDepsImpl {
    // The lookups use the given scope directly, which getTargetScope returns unchanged anyway.
    return ProfileSettingsDepsImpl(
      scope.getInstance(ru.hh.android.feature.root.RootSmartRouter::class.java),
      scope.getInstance(ru.hh.android.navigation.RootNavigationDispatcher::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
