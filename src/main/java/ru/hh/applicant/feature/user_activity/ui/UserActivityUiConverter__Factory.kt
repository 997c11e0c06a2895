package ru.hh.applicant.feature.user_activity.ui

import ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
import toothpick.Factory
import toothpick.Scope

/**
 * Builds a new converter on every call, resolving UserActivityDependencies from the given scope. No
 * singleton, scope or releasable flag is set.
 */
public class UserActivityUiConverter__Factory() : Factory<UserActivityUiConverter> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): UserActivityUiConverter = UserActivityUiConverter(
      deps = getTargetScope(scope).getInstance(UserActivityDependencies::class.java)
  )
}
