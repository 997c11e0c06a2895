/*
 * createInstance is the only method with work to do: it performs two lookups and one constructor
 * call. The remaining overrides report fixed values to Toothpick.
 */
package ru.hh.android._mediator.shared_core;

import appconfig.AppFeatureConfig;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for DictionariesDepsImpl. AppFeatureConfig and the country code source are its
 * dependencies, resolved from the caller's scope.
 */
@SuppressWarnings("ALL")
public final class DictionariesDepsImpl__Factory implements Factory<DictionariesDepsImpl> {
  /**
   * No scope redirection takes place; the lookups below use the caller's scope directly.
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

  /**
   * All five annotation queries answer false, so Toothpick neither treats the result as a
   * singleton nor tracks it for release.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public DictionariesDepsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    // The CountryCodeRepository is held under the name countryCodeSource. It is passed second,
    // after AppFeatureConfig, to match the constructor's parameter order.
    CountryCodeRepository countryCodeSource = targetScope.getInstance(CountryCodeRepository.class);
    DictionariesDepsImpl dictionariesDepsImpl = new DictionariesDepsImpl(appFeatureConfig, countryCodeSource);
    return dictionariesDepsImpl;
  }
}
