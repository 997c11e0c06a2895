/*
 * Toothpick factory that creates NorleTecBootstrapper. createInstance resolves each of the ten
 * constructor dependencies by class from the requesting scope and passes them in constructor
 * order. Every annotation flag returns false, so the bootstrapper is reported as unscoped and not
 * a singleton.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope
import vacancy.api.ApplicantStateProvider
import vacancy.api.EmployerVacancyChecker
import vacancy.api.FlagObservableSource
import vacancy.api.ObservableItemsSource
import vacancy.api.RespondHandler
import vacancy.api.SuggestionsSource
import vacancy.api.VacancyScreenNavigator
import ru.hh.shared.core.data_source.region.CountryCodeRepository

/**
 * Toothpick finds a factory by the class name plus the "__Factory" suffix, so the underscores are
 * required and the naming warning is silenced.
 */
@Suppress("ClassName")
class NorleTecBootstrapper__Factory : Factory<NorleTecBootstrapper> {
  /**
   * The requesting scope is returned unchanged, so dependencies are looked up there and in its
   * parent scopes.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * The getInstance calls follow the constructor's parameter order. If the constructor's
   * parameters are reordered or changed, these lookups must change the same way, because the
   * arguments are passed by position.
   */
  override fun createInstance(scope: Scope): NorleTecBootstrapper {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(VacancyParams::class.java)
    val param2 = targetScope.getInstance(SchedulersProvider::class.java)
    val param3 = targetScope.getInstance(EmployerVacancyChecker::class.java)
    val param4 = targetScope.getInstance(FlagObservableSource::class.java)
    val param5 = targetScope.getInstance(ObservableItemsSource::class.java)
    val param6 = targetScope.getInstance(CountryCodeRepository::class.java)
    val param7 = targetScope.getInstance(VacancyScreenNavigator::class.java)
    val param8 = targetScope.getInstance(RespondHandler::class.java)
    val param9 = targetScope.getInstance(ApplicantStateProvider::class.java)
    val param10 = targetScope.getInstance(SuggestionsSource::class.java)
    return NorleTecBootstrapper(
		param1,
		param2,
		param3,
		param4,
		param5,
		param6,
		param7,
		param8,
		param9,
		param10
    )
  }
}
