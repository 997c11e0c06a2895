/*
 * Toothpick factory that builds CysaNexApi by resolving its single dependency, CysaNexInteractor,
 * from the scope it is given. getTargetScope returns that same scope. Every annotation flag is
 * false, so this factory adds no caching of its own.
 */
package ru.hh.applicant.feature.vacancy_contacts.facade

import toothpick.Factory
import toothpick.Scope

class CysaNexApi__Factory : Factory<ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexApi> {
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexApi {
    val parentScope = getTargetScope(scope)
    // CysaNexModule binds CysaNexInteractor as a singleton, so with that module installed this
    // returns the scope's shared instance.
    val param1 = parentScope.getInstance(ru.hh.applicant.feature.vacancy_contacts.interactor.CysaNexInteractor::class.java) as ru.hh.applicant.feature.vacancy_contacts.interactor.CysaNexInteractor
    return ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexApi(param1)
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
