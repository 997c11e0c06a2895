/*
 * Toothpick factory that builds AutosearchResultApiImpl with the network API builder taken from
 * the scope it is given; it asks for no scope, singleton or release handling, and each instance it
 * builds keeps its own loaded autosearches.
 */
package ru.hh.applicant.feature.autosearch_result.facade

import toothpick.Factory
import toothpick.Scope

class AutosearchResultApiImpl__Factory : Factory<AutosearchResultApiImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): AutosearchResultApiImpl {
    return AutosearchResultApiImpl(
      scope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
