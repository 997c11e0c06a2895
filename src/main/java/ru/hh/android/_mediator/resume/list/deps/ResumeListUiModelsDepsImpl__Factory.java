/*
 * Produces ResumeListUiModelsDepsImpl for Toothpick by resolving an AppFeatureConfig and a
 * CountryCodeRepository from the scope given to createInstance and passing both to the
 * constructor. The annotation flags are all false, so the factory marks no singleton or scope.
 */
package ru.hh.android._mediator.resume.list.deps;

import appconfig.AppFeatureConfig;

import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListUiModelsDepsImpl__Factory implements Factory<ResumeListUiModelsDepsImpl> {
  @Override
  public Scope getTargetScope(Scope registryScope) {
    return registryScope;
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
  public ResumeListUiModelsDepsImpl createInstance(Scope scope) {
    // The config is looked up before the repository, and if either lookup fails no instance is
    // built.
    Scope targetScope = getTargetScope(scope);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    // The two argument types differ, so swapping them would not compile.
    return new ResumeListUiModelsDepsImpl(appFeatureConfig, countryCodeRepository);
  }
}
