/*
 * Builds IntentionsOnboardingFragmentProviderImpl for Toothpick from a CountryCodeRepository and a
 * UriSource looked up in the given scope. Every annotation flag is false, so each request gets a
 * new, unscoped instance.
 */
package ru.hh.android._mediator.intentions_onboarding.provider;

import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.data_source.region.UriSource;

import toothpick.Factory;
import toothpick.Scope;

public final class IntentionsOnboardingFragmentProviderImpl__Factory implements Factory<IntentionsOnboardingFragmentProviderImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public IntentionsOnboardingFragmentProviderImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    CountryCodeRepository param1 = (CountryCodeRepository) scope.getInstance(CountryCodeRepository.class);
    // UriSource is also requested by IntentionsOnboardingDepsImpl__Factory, so both objects
    // receive whatever the scope supplies for that type.
    UriSource param2 = (UriSource) scope.getInstance(UriSource.class);
    return new IntentionsOnboardingFragmentProviderImpl(
       param1
      , param2
    );
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
  public Scope getTargetScope(Scope scope) {
    // The scope passed in is the scope used, so both lookups depend on the caller's bindings.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
