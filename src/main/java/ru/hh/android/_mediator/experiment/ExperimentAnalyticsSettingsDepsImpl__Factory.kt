/*
 * Builds ExperimentAnalyticsSettingsDepsImpl with its no-argument constructor and never reads the
 * scope. Every flag is false, so the class names no scope and asks for no singleton or release
 * handling; createInstance returns a fresh object on each call.
 */
package ru.hh.android._mediator.experiment

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class ExperimentAnalyticsSettingsDepsImpl__Factory : Factory<ru.hh.android._mediator.experiment.ExperimentAnalyticsSettingsDepsImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ru.hh.android._mediator.experiment.ExperimentAnalyticsSettingsDepsImpl {
    return ru.hh.android._mediator.experiment.ExperimentAnalyticsSettingsDepsImpl()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
