/*
 * Builds a FavoriteActor for Toothpick by resolving its three dependencies from the requesting
 * scope and passing them to the constructor in that order. Every annotation flag returns false, so
 * nothing is cached and each request yields a new actor.
 */
package ru.hh.applicant.feature.favorite.domain.list

import state.check.StateCheck
import ru.hh.applicant.feature.favorite.data.FavoriteRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class FavoriteActor__Factory : Factory<FavoriteActor> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): FavoriteActor {
    val targetScope = getTargetScope(scope)
    // A type with no binding in the scope makes creation fail before the actor exists.
    val param1 = targetScope.getInstance(StateCheck::class.java)
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    val param3 = targetScope.getInstance(FavoriteRepository::class.java)
    return FavoriteActor(param1, param2, param3)
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false
}
