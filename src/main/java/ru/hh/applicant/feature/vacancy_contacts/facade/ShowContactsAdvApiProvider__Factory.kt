/*
 * Toothpick factory for ShowContactsAdvApiProvider: it resolves NetworkApiBuilder from the given
 * scope and passes it to the constructor. The scope is used as is, and every annotation flag is
 * false, so this factory adds no caching. Reuse of the built API comes from the providesSingleton
 * binding in CysaNexModule.
 */
package ru.hh.applicant.feature.vacancy_contacts.facade

import toothpick.Factory
import toothpick.Scope

class ShowContactsAdvApiProvider__Factory : Factory<ru.hh.applicant.feature.vacancy_contacts.facade.ShowContactsAdvApiProvider> {
  override fun createInstance(scope: Scope): ru.hh.applicant.feature.vacancy_contacts.facade.ShowContactsAdvApiProvider {
    val parentScope = getTargetScope(scope)
    // CysaNexModule does not bind NetworkApiBuilder, so it has to be bound elsewhere in this scope
    // or a parent scope for this lookup to succeed.
    val param1 = parentScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder::class.java) as ru.hh.shared.core.network.network_source.NetworkApiBuilder
    return ru.hh.applicant.feature.vacancy_contacts.facade.ShowContactsAdvApiProvider(param1)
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
