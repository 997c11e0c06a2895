/*
 * Builds GartaTraInteractor for Toothpick by resolving each dependency from the given scope and
 * calling the constructor. getTargetScope returns the same scope it is handed, so lookups happen
 * where the injection request was made. All five annotation flags return false, so the factory
 * declares no singleton, releasable or scope behaviour. Adding or reordering a constructor
 * parameter requires a matching change to both the lookups and the argument list below.
 */
package ru.hh.applicant.feature.job_search_status.data

import outer.RouterSource
import outer.UserSource
import ru.hh.applicant.feature.job_search_status.data.prefs.GartaTraPrefsStorage
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for GartaTraInteractor. It looks up its six dependencies in the given
 * scope.
 */
class GartaTraInteractor__Factory : Factory<GartaTraInteractor> {
  override fun createInstance(scope: Scope): GartaTraInteractor {
    val targetScope = getTargetScope(scope)
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    val gartaTraRepository = targetScope.getInstance(GartaTraRepository::class.java)
    val prefsStorage = targetScope.getInstance(GartaTraPrefsStorage::class.java)
    val dictionariesInteractor = targetScope.getInstance(DictionaryInteractor::class.java)
    val userSource = targetScope.getInstance(UserSource::class.java)
    val routerSource = targetScope.getInstance(RouterSource::class.java)
    // Arguments are positional and must follow the GartaTraInteractor constructor order.
    return GartaTraInteractor(
        schedulersProvider, gartaTraRepository, prefsStorage, dictionariesInteractor, userSource,
        routerSource
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
