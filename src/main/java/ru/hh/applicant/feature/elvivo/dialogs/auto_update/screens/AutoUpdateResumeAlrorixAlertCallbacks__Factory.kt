/*
 * Toothpick factory that builds the alert callbacks by resolving their flow exit from the scope
 * passed in. Every annotation flag is false, so instances are unscoped and not cached, and each
 * request creates a new one.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens.AutoUpdateResumeAlrorixAlertCallbacks.
 */
internal class AutoUpdateResumeAlrorixAlertCallbacks__Factory : Factory<ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens.AutoUpdateResumeAlrorixAlertCallbacks> {
  /**
   * Looks up AutoUpdateResumeAlrorixFlowExit from the target scope on every call, so each
   * instance gets whatever that scope binds.
   */
  public override fun createInstance(scope: Scope): ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens.AutoUpdateResumeAlrorixAlertCallbacks = AutoUpdateResumeAlrorixAlertCallbacks(getTargetScope(scope).getInstance(ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens.AutoUpdateResumeAlrorixFlowExit::class.java) as ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens.AutoUpdateResumeAlrorixFlowExit)

  /**
   * Resolves dependencies in the requesting scope itself rather than in an ancestor chosen by a
   * scope annotation.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * With no scope annotation, Toothpick may build this class from any scope that can supply the
   * flow exit.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false
}
