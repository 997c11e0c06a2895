/*
 * Toothpick factory that assembles CysaNexInteractor from six dependencies. Each is looked up by
 * class in the scope it receives and passed in constructor order. getTargetScope returns that
 * scope unchanged, and all annotation flags are false. The singleton lifetime comes from the
 * singleton binding in CysaNexModule, not from this class.
 */
package ru.hh.applicant.feature.vacancy_contacts.interactor

import toothpick.Factory
import toothpick.Scope

class CysaNexInteractor__Factory : Factory<ru.hh.applicant.feature.vacancy_contacts.interactor.CysaNexInteractor> {
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.vacancy_contacts.interactor.CysaNexInteractor {
    val parentScope = getTargetScope(scope)
    val param1 = parentScope.getInstance(android.content.Context::class.java) as android.content.Context
    // CysaNexDeps is the dependency type CysaNexFacade hands to FeatureFacade, and this lookup
    // needs an instance of it in the scope.
    val param2 = parentScope.getInstance(ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexDeps::class.java) as ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexDeps
    // According to CysaNexModule, this resolves through ShowContactsAdvApiProvider, so the first
    // lookup in a scope triggers NetworkApiBuilder.createApi.
    val param3 = parentScope.getInstance(ru.hh.applicant.feature.vacancy_contacts.data.ShowContactsAdvApi::class.java) as ru.hh.applicant.feature.vacancy_contacts.data.ShowContactsAdvApi
    val param4 = parentScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java) as ru.hh.shared.core.rx.SchedulersProvider
    val param5 = parentScope.getInstance(ru.hh.shared.core.ui.framework.text.PhoneNumberFormatter::class.java) as ru.hh.shared.core.ui.framework.text.PhoneNumberFormatter
    val param6 = parentScope.getInstance(ru.hh.applicant.feature.vacancy_contacts.presentation.analytics.CysaNexAnalytics::class.java) as ru.hh.applicant.feature.vacancy_contacts.presentation.analytics.CysaNexAnalytics
    // The arguments follow the constructor order of Context, deps, API, schedulers, formatter and
    // analytics. Because all six types differ, the compiler flags this list if that order changes.
    return ru.hh.applicant.feature.vacancy_contacts.interactor.CysaNexInteractor(
      param1,
      param2,
      param3,
      param4,
      param5,
      param6
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
