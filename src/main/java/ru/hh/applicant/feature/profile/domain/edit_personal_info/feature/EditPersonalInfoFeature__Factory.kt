/*
 * Toothpick factory that builds EditPersonalInfoFeature, taking its ProfileDependencies,
 * EditPersonalInfoAnalytics and SchedulersProvider from the scope it is asked in.
 */
package ru.hh.applicant.feature.profile.domain.edit_personal_info.feature

import ru.hh.applicant.feature.profile.analytics.EditPersonalInfoAnalytics
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class EditPersonalInfoFeature__Factory : Factory<EditPersonalInfoFeature> {
  override public fun createInstance(scope: Scope): EditPersonalInfoFeature {
    // getTargetScope hands back the given scope, so each dependency is looked up from the caller's
    // scope.
    val targetScope = getTargetScope(scope)
    return EditPersonalInfoFeature(
      targetScope.getInstance(ProfileDependencies::class.java),
      targetScope.getInstance(EditPersonalInfoAnalytics::class.java),
      targetScope.getInstance(SchedulersProvider::class.java),
    )
  }

  override public fun getTargetScope(scope: Scope): Scope = scope

  /**
   * This and the other annotation checks all answer false, so the factory marks the feature as
   * neither scoped, singleton nor releasable.
   */
  override public fun hasScopeAnnotation(): Boolean = false

  override public fun hasSingletonAnnotation(): Boolean = false

  override public fun hasProvidesSingletonAnnotation(): Boolean = false

  override public fun hasReleasableAnnotation(): Boolean = false

  override public fun hasProvidesReleasableAnnotation(): Boolean = false
}
