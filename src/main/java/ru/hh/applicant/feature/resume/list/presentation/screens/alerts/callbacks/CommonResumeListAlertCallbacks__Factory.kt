/*
 * Lets Toothpick build CommonResumeListAlertCallbacks by taking a StackNavContainer from the scope
 * and passing it to the constructor.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks

import com.github.terrakok.modo.stack.StackNavContainer
import toothpick.Factory
import toothpick.Scope

/**
 * Factory for creating [ru.hh.applicant.feature.resume.list.presentation.screens.alerts.callbacks.CommonResumeListAlertCallbacks] instances using [toothpick.InjectConstructor] annotated constructor.
 */
internal class CommonResumeListAlertCallbacks__Factory : Factory<CommonResumeListAlertCallbacks> {
  /**
   * Returns the same scope it receives, so the dependency is resolved in the scope that made the
   * request.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * This flag and the four below are all false, so Toothpick creates a fresh instance for every
   * request and does not cache one.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): CommonResumeListAlertCallbacks {
    val targetScope = getTargetScope(scope)
    // Fails inside Toothpick if the target scope has no StackNavContainer binding.
    val param1 = targetScope.getInstance(StackNavContainer::class.java)
    return CommonResumeListAlertCallbacks(
      navigation = param1,
    )
  }
}
