/*
 * Toothpick factory for DorvaDexApiRepository. It resolves the shared VacancyRepository from the
 * scope it is asked from and passes it to the constructor. Every annotation flag is false, so a
 * new repository is made whenever the scope's binding asks the factory. It keeps no state besides
 * that repository.
 */
package ru.hh.applicant.feature.suitable_vacancies.domain.repository

import io.reactivex.Single
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchState
import ru.hh.applicant.core.model.search.SearchVacancyParams
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import toothpick.Factory
import toothpick.Scope

class DorvaDexApiRepository__Factory : Factory<DorvaDexApiRepository> {
  override fun createInstance(scope: Scope): DorvaDexApiRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(VacancyRepository::class.java) as VacancyRepository
    return DorvaDexApiRepository(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
