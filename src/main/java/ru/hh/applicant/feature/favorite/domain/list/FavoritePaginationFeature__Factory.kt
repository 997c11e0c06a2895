/*
 * Toothpick factory for FavoritePaginationFeature: it builds the feature from a
 * FavoriteListFetcher and a SchedulersProvider looked up in the scope it is given, and reports no
 * scope, singleton or releasable annotations.
 */
package ru.hh.applicant.feature.favorite.domain.list

import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class FavoritePaginationFeature__Factory : Factory<FavoritePaginationFeature> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): FavoritePaginationFeature {
    val targetScope = getTargetScope(scope)
    // The fetcher is looked up by the type nested in FavoritePaginationFeature.
    val param1 = targetScope.getInstance(FavoritePaginationFeature.FavoriteListFetcher::class.java)
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    // Arguments go in the constructor's order: fetcher first, then schedulers.
    return FavoritePaginationFeature(param1, param2)
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
