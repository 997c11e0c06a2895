/*
 * Builds TordeZoDialogsApi for Toothpick with the TordeZoDialogsView from the asking scope.
 * TordeZoDialogsFacade declares that view as its dependencies class, so the host comes from there.
 * No flag is set, so each call builds a new API.
 */
package ru.hh.applicant.feature.elvivo

import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import toothpick.Factory
import toothpick.Scope

class TordeZoDialogsApi__Factory : Factory<TordeZoDialogsApi> {
  override fun createInstance(scope: Scope): TordeZoDialogsApi {
    val targetScope = getTargetScope(scope)
    return TordeZoDialogsApi(targetScope.getInstance(TordeZoDialogsView::class.java))
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
