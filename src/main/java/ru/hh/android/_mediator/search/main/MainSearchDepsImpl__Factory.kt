/*
 * Builds MainSearchDepsImpl for Toothpick from three objects found in the requesting scope: the
 * location preference storage, the location interactor and the root navigation dispatcher. Each
 * flag method returns false, so nothing asks for a cached or scoped instance.
 */
package ru.hh.android._mediator.search.main

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.shared.feature.location.data.source.LocationPrefStorage
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor
import toothpick.Factory
import toothpick.Scope

class MainSearchDepsImpl__Factory : Factory<MainSearchDepsImpl> {
  override fun createInstance(scope: Scope): MainSearchDepsImpl {
    val targetScope = getTargetScope(scope)
    // The arguments are positional, so they must stay in the constructor's order: storage,
    // interactor, then dispatcher.
    return MainSearchDepsImpl(
      targetScope.getInstance(LocationPrefStorage::class.java),
      targetScope.getInstance(LocationInteractor::class.java),
      targetScope.getInstance(RootNavigationDispatcher::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
