/*
 * Builds NotificationUiItemConverter for Toothpick. The converter is constructed with no
 * arguments, so nothing is read from the scope, and each createInstance call returns a new
 * instance.
 */
package ru.hh.applicant.feature.notification_settings.presentation.converter

import toothpick.Factory
import toothpick.Scope

internal class NotificationUiItemConverter__Factory : Factory<NotificationUiItemConverter> {
  override fun createInstance(scope: Scope): NotificationUiItemConverter {
    val targetScope = getTargetScope(scope)
    return NotificationUiItemConverter()
  }

  /**
   * Every flag below is false, so nothing marks the converter as scoped, releasable or singleton.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
