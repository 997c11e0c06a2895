/*
 * Builds `ActionBottomSheetClickListener` for Toothpick, taking its
 * `EmployerInfoMenuDialogActionPublisher` from the given scope. All annotation flags are false, so
 * each request creates a new listener.
 */
package ru.hh.applicant.feature.employer_info.presentation.employer_info.model

import ru.hh.applicant.feature.employer_info.domain.publishers.EmployerInfoMenuDialogActionPublisher
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class ActionBottomSheetClickListener__Factory : Factory<ActionBottomSheetClickListener> {
  override fun createInstance(scope: Scope): ActionBottomSheetClickListener {
    val targetScope = getTargetScope(scope)
    return ActionBottomSheetClickListener(
      targetScope.getInstance(EmployerInfoMenuDialogActionPublisher::class.java),
    )
  }

  /**
   * The target scope is the caller's scope itself.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
