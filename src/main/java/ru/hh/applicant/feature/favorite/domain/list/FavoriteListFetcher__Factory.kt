/*
 * Supplies Toothpick with FavoriteListFetcher instances, resolving the favorites repository and
 * the remote config from the requesting scope. The backticked name with a dollar sign matches the
 * binary name of the nested class FavoritePaginationFeature.FavoriteListFetcher. No scope or
 * singleton flag is set, so each request builds a new fetcher.
 */
package ru.hh.applicant.feature.favorite.domain.list

import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.favorite.data.FavoriteRepository
import toothpick.Factory
import toothpick.Scope

public class `FavoritePaginationFeature$FavoriteListFetcher__Factory` : Factory<FavoritePaginationFeature.FavoriteListFetcher> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): FavoritePaginationFeature.FavoriteListFetcher {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(FavoriteRepository::class.java)
    val param2 = targetScope.getInstance(ApplicantRemoteConfig::class.java)
    return FavoritePaginationFeature.FavoriteListFetcher(param1, param2)
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
