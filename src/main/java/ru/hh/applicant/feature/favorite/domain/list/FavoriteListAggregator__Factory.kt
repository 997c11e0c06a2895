/*
 * Assembles a FavoriteListAggregator from ten scope bindings: the three features it combines, the
 * vacancy, user and router dependencies, list analytics, state check, repository and schedulers.
 * Each one is looked up in the scope the request arrives at and handed over positionally. With
 * every annotation flag false, Toothpick caches nothing here and builds a new aggregator per
 * request.
 */
package ru.hh.applicant.feature.favorite.domain.list

import state.check.StateCheck
import deps.RouterDeps
import deps.UserDeps
import deps.VacancyDeps
import ru.hh.applicant.feature.favorite.analytics.FavoritesListAnalytics
import ru.hh.applicant.feature.favorite.data.FavoriteRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class FavoriteListAggregator__Factory : Factory<FavoriteListAggregator> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): FavoriteListAggregator {
    val targetScope = getTargetScope(scope)
    // Whether the aggregator shares these feature instances with other consumers depends on how
    // they are bound in the scope, not on this factory.
    val param1 = targetScope.getInstance(FavoriteFeature::class.java)
    val param2 = targetScope.getInstance(FavoritePaginationFeature::class.java)
    val param3 = targetScope.getInstance(CareerBannerFeature::class.java)
    val param4 = targetScope.getInstance(VacancyDeps::class.java)
    val param5 = targetScope.getInstance(UserDeps::class.java)
    val param6 = targetScope.getInstance(RouterDeps::class.java)
    val param7 = targetScope.getInstance(FavoritesListAnalytics::class.java)
    val param8 = targetScope.getInstance(StateCheck::class.java)
    val param9 = targetScope.getInstance(FavoriteRepository::class.java)
    val param10 = targetScope.getInstance(SchedulersProvider::class.java)
    // Arguments follow the constructor's parameter order, so reordering lookups must keep the call
    // in step.
    return FavoriteListAggregator(param1, param2, param3, param4, param5, param6, param7, param8,
        param9, param10)
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
