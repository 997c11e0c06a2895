/*
 * Creates VacancyWantToWorkStateConverter for Toothpick. It resolves CountryCodeSource and
 * ApplicantStateProvider from the given scope in constructor order, and reports that the class
 * declares no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import ru.hh.shared.core.data_source.region.CountryCodeSource
import vacancy.api.ApplicantStateProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
public class VacancyWantToWorkStateConverter__Factory : Factory<VacancyWantToWorkStateConverter> {
  public override fun createInstance(scope: Scope): VacancyWantToWorkStateConverter {
    // The target scope is the passed scope itself, so both lookups start there.
    val targetScope = getTargetScope(scope)
    return VacancyWantToWorkStateConverter(targetScope.getInstance(CountryCodeSource::class.java) as CountryCodeSource,
        targetScope.getInstance(ApplicantStateProvider::class.java) as ApplicantStateProvider)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false
}
