/*
 * Builds a VacancyCardMainContentConverter for Toothpick by resolving a CurrencyRepository and a
 * SalaryContentConverter from the given scope and passing them to the constructor. getTargetScope
 * returns that same scope. All five annotation flags return false, so the factory asks for no
 * particular scope or single instance.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository
import ru.hh.shared.core.vacancy.view.mapper.SalaryContentConverter
import toothpick.Factory
import toothpick.Scope

class VacancyCardMainContentConverter__Factory : Factory<VacancyCardMainContentConverter> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): VacancyCardMainContentConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(CurrencyRepository::class.java)
    val param2 = targetScope.getInstance(SalaryContentConverter::class.java)
    // The argument order matches the constructor: the currency repository comes first, then the
    // salary converter.
    return VacancyCardMainContentConverter(param1, param2)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
