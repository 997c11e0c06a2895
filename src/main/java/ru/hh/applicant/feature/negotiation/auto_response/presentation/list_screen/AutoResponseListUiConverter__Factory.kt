/*
 * Toothpick factory for the list converter. It resolves ResourceSource from the given scope and
 * builds a new converter on each call, as every annotation flag is false.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class AutoResponseListUiConverter__Factory : Factory<AutoResponseListUiConverter> {
  override fun createInstance(scope: Scope): AutoResponseListUiConverter {
    val targetScope = getTargetScope(scope)
    val resources = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
    return AutoResponseListUiConverter(resources)
  }

  /**
   * Uses the scope passed in as is.
   */
  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
