/*
 * Builds SubrolesRelationAlertCallbacks for Toothpick. It resolves the navigation container, the
 * feature and the alert analytics from the given scope and passes them in constructor order.
 * getTargetScope returns that same scope, and all annotation flags are false, so Toothpick keeps
 * no shared instance and each request constructs new callbacks.
 */
package ru.hh.subroles_prediction.presentation.ui

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.subroles_prediction.analytics.SubrolesRelationAlertAnalytics
import ru.hh.subroles_prediction.domain.SubrolesRelationFeature
import toothpick.Factory
import toothpick.Scope

class SubrolesRelationAlertCallbacks__Factory : Factory<SubrolesRelationAlertCallbacks> {

  override fun createInstance(scope: Scope): SubrolesRelationAlertCallbacks {
    val targetScope = getTargetScope(scope)
    val parentScopeInstance0 = targetScope.getInstance(StackNavContainer::class.java)
    val parentScopeInstance1 = targetScope.getInstance(SubrolesRelationFeature::class.java)
    val parentScopeInstance2 = targetScope.getInstance(SubrolesRelationAlertAnalytics::class.java)
    // The arguments are positional, so they must follow the constructor's parameter order.
    return SubrolesRelationAlertCallbacks(parentScopeInstance0, parentScopeInstance1, parentScopeInstance2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
