/*
 * Toothpick factory that builds AutoResponseFilterActor by resolving each of its six constructor
 * dependencies from the scope it is given.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi

import ru.hh.applicant.feature.negotiation.auto_response.domain.IndustryRepository
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.CurrencyInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.Factory
import toothpick.Scope

internal class AutoResponseFilterActor__Factory : Factory<AutoResponseFilterActor> {

  /**
   * Returns the scope unchanged, so every dependency is resolved in the caller's scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * Resolves the dependencies on every call and returns a new actor each time.
   */
  public override fun createInstance(scope: Scope): AutoResponseFilterActor {
    val targetScope = getTargetScope(scope)
    // Resolved one by one in constructor order; the argument order in the constructor call below
    // must match the constructor.
    val currencyInteractor = targetScope.getInstance(CurrencyInteractor::class.java) as CurrencyInteractor
    val dictionaryInteractor = targetScope.getInstance(DictionaryInteractor::class.java) as DictionaryInteractor
    val industryRepository = targetScope.getInstance(IndustryRepository::class.java) as IndustryRepository
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider
    val districtInteractor = targetScope.getInstance(DistrictInteractor::class.java) as DistrictInteractor
    val areaInteractor = targetScope.getInstance(AreaInteractor::class.java) as AreaInteractor
    return AutoResponseFilterActor(currencyInteractor, dictionaryInteractor, industryRepository,
        schedulersProvider, districtInteractor, areaInteractor)
  }

  /**
   * All five flags report false, so no scope, singleton or releasable annotation applies to this
   * actor.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false
}
