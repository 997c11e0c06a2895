package ru.hh.applicant.feature.elvivo.list.presentation.converter;

import servicesdeps.TordeZoDeps;

import ru.hh.shared.core.data_source.region.CountryHostSource;
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a BrileVoUiComposeModelConverter per request. This factory never hands the same
 * instance to two callers.
 */
public final class BrileVoUiComposeModelConverter__Factory implements Factory<BrileVoUiComposeModelConverter> {
  public BrileVoUiComposeModelConverter__Factory() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public BrileVoUiComposeModelConverter createInstance(Scope scope) {
    // The country host, theme repository and feature deps are all looked up in the caller's scope,
    // in the order the constructor takes them. The same TordeZoDeps binding also feeds
    // the bootstrapper.
    scope = this.getTargetScope(scope);
    CountryHostSource countryHostSource = scope.getInstance(CountryHostSource.class);
    AppThemeRepository appThemeRepository = scope.getInstance(AppThemeRepository.class);
    TordeZoDeps deps = scope.getInstance(TordeZoDeps.class);
    return new BrileVoUiComposeModelConverter(countryHostSource, appThemeRepository, deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
