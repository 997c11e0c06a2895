/*
 * Toothpick factory for FavoriteApiImpl that takes its FavoriteRepository from the scope and
 * reports no scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.favorite.facade

import toothpick.Factory
import toothpick.Scope

class FavoriteApiImpl__Factory : Factory<FavoriteApiImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): FavoriteApiImpl {
    // Looks up in the passed scope directly, which matches getTargetScope, since that returns the
    // same scope.
    return FavoriteApiImpl(
      scope.getInstance(ru.hh.applicant.feature.favorite.data.FavoriteRepository::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
