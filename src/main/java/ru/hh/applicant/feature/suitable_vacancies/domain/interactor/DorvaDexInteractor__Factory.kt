/*
 * Toothpick factory for DorvaDexInteractor. It resolves DorvaDexApiRepository, the resumes source
 * and the hhtm label provider from the scope it is asked from, and passes them in constructor
 * order. The factory marks no scope, so each interactor it makes has its own refresh subject.
 * refreshVacancies therefore reaches a list only if the caller and the subscriber got the same
 * interactor from their scope's bindings.
 */
package ru.hh.applicant.feature.suitable_vacancies.domain.interactor

import app.core.contracts.HhtmLabelProvider
import app.core.contracts.ResumesSource
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.hh.applicant.core.model.vacancy.FoundVacancyListResult
import ru.hh.applicant.feature.suitable_vacancies.domain.repository.DorvaDexApiRepository
import toothpick.Factory
import toothpick.Scope

class DorvaDexInteractor__Factory : Factory<DorvaDexInteractor> {
  override fun createInstance(scope: Scope): DorvaDexInteractor {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DorvaDexApiRepository::class.java) as DorvaDexApiRepository
    val param2 = targetScope.getInstance(ResumesSource::class.java) as ResumesSource
    val param3 = targetScope.getInstance(HhtmLabelProvider::class.java) as HhtmLabelProvider
    return DorvaDexInteractor(param1, param2, param3)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
