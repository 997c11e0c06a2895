/*
 * Builds the module-internal ResumeAuditDialogUiConverter for Toothpick with the ResourceSource
 * bound in the asking scope. TordeZoUiErrorConverter takes the same dependency. Every flag is
 * false, so each call gives a new converter.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.converter

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class ResumeAuditDialogUiConverter__Factory : Factory<ResumeAuditDialogUiConverter> {
  override fun createInstance(scope: Scope): ResumeAuditDialogUiConverter {
    val targetScope = getTargetScope(scope)
    return ResumeAuditDialogUiConverter(targetScope.getInstance(ResourceSource::class.java))
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
