/*
 * Builds the new version view model for a Toothpick scope, taking its dialog params and the
 * feature's dependencies from that scope.
 */
package ru.hh.shared.feature.dialog.force_update.presentation.view

import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDependencies
import ru.hh.shared.feature.dialog.force_update.presentation.ForceUpdateDialogParams
import toothpick.Factory
import toothpick.Scope

class NewVersionInformationViewModel__Factory : Factory<NewVersionInformationViewModel> {
  override fun createInstance(scope: Scope): NewVersionInformationViewModel {
    // The target scope is the scope passed in, so both values must be bound there or in a parent;
    // each call builds a new view model.
    val targetScope = getTargetScope(scope)
    return NewVersionInformationViewModel(
      targetScope.getInstance(ForceUpdateDialogParams::class.java),
      targetScope.getInstance(ForceUpdateDependencies::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
