/*
 * Toothpick factory for EvaluationListDialogDepsImpl: it takes AppFeatureConfig from the given
 * scope, which getTargetScope returns as is, and builds the class with it. No flag asks for a
 * scope, a singleton or release.
 */
package ru.hh.android._mediator.feedback

import appconfig.AppFeatureConfig
import toothpick.Factory
import toothpick.Scope

class EvaluationListDialogDepsImpl__Factory : Factory<EvaluationListDialogDepsImpl> {

  override fun createInstance(scope: Scope): EvaluationListDialogDepsImpl {
    val targetScope = getTargetScope(scope)
    return EvaluationListDialogDepsImpl(targetScope.getInstance(AppFeatureConfig::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
