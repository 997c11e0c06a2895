/*
 * Lets Toothpick build WorkNearApi, taking its ResourceSource from the requesting scope or a
 * parent. With every annotation flag false, a new instance is made on each request.
 */
package ru.hh.applicant.feature.worknear.di

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class WorkNearApi__Factory : Factory<WorkNearApi> {
  override fun createInstance(scope: Scope): WorkNearApi =
    WorkNearApi(getTargetScope(scope).getInstance(ResourceSource::class.java))

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
