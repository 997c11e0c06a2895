/*
 * Supplies StatisticPersonalInfoConverter to Toothpick. createInstance resolves a ResourceSource
 * and a CountryCodeRepository from the requesting scope and passes them to the constructor in that
 * order. With every annotation flag false, nothing is cached and each request builds a fresh
 * converter.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters;

import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class StatisticPersonalInfoConverter__Factory implements Factory<StatisticPersonalInfoConverter> {
  @Override
  public StatisticPersonalInfoConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    // The profile presenter's factory also requests CountryCodeRepository. Whether both get the
    // same object depends on how the scope binds it, not on this factory.
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    return new StatisticPersonalInfoConverter(resourceSource, countryCodeRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
