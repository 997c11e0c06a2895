/*
 * Builds a VacancySearchStateConverter for the Toothpick injector by pulling its four
 * collaborators out of the scope it is asked from. getTargetScope hands back the caller's scope
 * and all the has-annotation methods answer false, so the injector keeps no shared copy and
 * resolves every dependency where the request was made.
 */
package ru.hh.applicant.feature.search_vacancy.core.logic.presentation.converter;

import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository;
import ru.hh.applicant.core.vacancy_network.VacancyTextQueryConverter;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.data_source.region.CountryHostSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VacancySearchStateConverter__Factory implements Factory<VacancySearchStateConverter> {
  /**
   * Returning the incoming scope unchanged means the converter and its dependencies are resolved
   * in whatever scope requested them, or in that scope's parents.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public VacancySearchStateConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups run in constructor-parameter order, and each one must be bound in targetScope or
    // an ancestor of it.
    VacancyTextQueryConverter vacancyTextQueryConverter = targetScope.getInstance(VacancyTextQueryConverter.class);
    CurrencyRepository currencyRepository = targetScope.getInstance(CurrencyRepository.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    CountryHostSource countryHostSource = targetScope.getInstance(CountryHostSource.class);
    return new VacancySearchStateConverter(vacancyTextQueryConverter, currencyRepository, countryCodeRepository, countryHostSource);
  }
}
