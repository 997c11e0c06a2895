/*
 * Creates VacancyRepository instances for Toothpick. createInstance resolves the five constructor
 * dependencies from the scope and passes them positionally, in the order the constructor declares
 * them. Reordering or adding constructor parameters therefore needs a matching change here. All
 * annotation flags report false, so the factory declares no singleton, scope or releasable
 * binding.
 */
package ru.hh.applicant.core.vacancy_network

import ru.hh.applicant.core.vacancy_network.mapper.list.FoundVacanciesConverter
import ru.hh.applicant.core.vacancy_network.mapper.list.GeoClusterVacanciesConverter
import ru.hh.applicant.core.vacancy_network.network.VacancyListHttpApi
import ru.hh.applicant.core.vacancy_network.network.url.VacancyUrlConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import toothpick.Factory
import toothpick.Scope

class VacancyRepository__Factory : Factory<VacancyRepository> {
  override fun createInstance(scope: Scope): VacancyRepository {
    // The caller's scope is used as is, so each dependency below must be bound there or in a
    // parent scope.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(VacancyListHttpApi::class.java) as VacancyListHttpApi
    val param2 = targetScope.getInstance(VacancyUrlConverter::class.java) as VacancyUrlConverter
    val param3 = targetScope.getInstance(GeoClusterVacanciesConverter::class.java) as GeoClusterVacanciesConverter
    val param4 = targetScope.getInstance(FoundVacanciesConverter::class.java) as FoundVacanciesConverter
    val param5 = targetScope.getInstance(DictionaryInteractor::class.java) as DictionaryInteractor
    // The constructor is internal, so this call compiles only from within the same module.
    return VacancyRepository(
        param1,
        param2,
        param3,
        param4,
        param5
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false
}
