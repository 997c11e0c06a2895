/*
 * Toothpick factory for the advanced menu's ActorImpl. It passes the actor the AdvancedMenuDeps
 * resolved from the requesting scope.
 */
package ru.hh.applicant.feature.advanced_menu.domain

import ru.hh.applicant.feature.advanced_menu.facade.AdvancedMenuDeps
import toothpick.Factory
import toothpick.Scope

/**
 * The backticks allow the $ in the name, which follows the JVM naming of ActorImpl nested inside
 * AdvancedMenuFeature.
 */
internal class `AdvancedMenuFeature$ActorImpl__Factory` : Factory<AdvancedMenuFeature.ActorImpl> {
  public override fun createInstance(scope: Scope): AdvancedMenuFeature.ActorImpl {
    val targetScope = getTargetScope(scope)
    return AdvancedMenuFeature.ActorImpl(
      targetScope.getInstance(AdvancedMenuDeps::class.java),
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All flags are false: the actor is unscoped and not a singleton.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
