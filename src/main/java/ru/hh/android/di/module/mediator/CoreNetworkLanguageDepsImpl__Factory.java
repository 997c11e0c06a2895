/*
 * Wires CoreNetworkLanguageDepsImpl in Toothpick by fetching a LanguageSwitchApi and a
 * CountryCodeRepository from the requesting scope and passing them to the constructor in that
 * order. All annotation flags are false, so the result is neither a singleton nor pinned to a
 * specific scope.
 */
package ru.hh.android.di.module.mediator;

import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchApi;

import toothpick.Factory;
import toothpick.Scope;

public final class CoreNetworkLanguageDepsImpl__Factory implements Factory<CoreNetworkLanguageDepsImpl> {
  @Override
  public CoreNetworkLanguageDepsImpl createInstance(Scope scope) {
    // The target scope is the caller's own scope, so both lookups see whatever that scope and its
    // parents bind.
    Scope targetScope = getTargetScope(scope);
    LanguageSwitchApi languageSwitchApi = targetScope.getInstance(LanguageSwitchApi.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    return new CoreNetworkLanguageDepsImpl(languageSwitchApi, countryCodeRepository);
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
