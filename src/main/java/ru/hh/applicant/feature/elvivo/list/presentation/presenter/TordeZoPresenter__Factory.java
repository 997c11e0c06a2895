/*
 * Supplies Toothpick with TordeZoPresenter, pulling the MVI feature wrapper, schedulers, UI
 * converter, router, analytics, URL injector and country code repository from one scope and
 * passing them to the constructor in that order. Because hasScopeAnnotation is false,
 * getTargetScope leaves the scope as given.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.presenter;

import navigation.ApplicantServicesRouter;

import ru.hh.applicant.feature.elvivo.core.common.analytics.TordeZoUrlInjector;
import ru.hh.applicant.feature.elvivo.list.analytics.TordeZoAnalytics;
import ru.hh.applicant.feature.elvivo.list.domain.mvi.TordeZoFeatureWrapper;
import ru.hh.applicant.feature.elvivo.list.presentation.converter.TordeZoUiConverter;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.rx.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Wires TordeZoPresenter from seven scope lookups. The presenter is unscoped here, so
 * each request creates a separate presenter. Any reuse of one instance has to come from whoever
 * holds it, not from this factory.
 */
public final class TordeZoPresenter__Factory implements Factory<TordeZoPresenter> {
  public TordeZoPresenter__Factory() {
  }

  /**
   * All five flags are false, so Toothpick neither keeps this presenter as a singleton nor treats
   * it as releasable.
   */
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
  public TordeZoPresenter createInstance(Scope scope) {
    // Lookups run one after another; if a later one throws, objects built by earlier lookups are
    // simply dropped and no presenter exists.
    scope = this.getTargetScope(scope);
    // Only the wrapper type is requested here; how it reaches TordeZoFeature is decided by the
    // wrapper's own binding.
    TordeZoFeatureWrapper featureWrapper = scope.getInstance(TordeZoFeatureWrapper.class);
    SchedulersProvider schedulersProvider = scope.getInstance(SchedulersProvider.class);
    TordeZoUiConverter uiConverter = scope.getInstance(TordeZoUiConverter.class);
    ApplicantServicesRouter router = scope.getInstance(ApplicantServicesRouter.class);
    TordeZoAnalytics analytics = scope.getInstance(TordeZoAnalytics.class);
    TordeZoUrlInjector urlInjector = scope.getInstance(TordeZoUrlInjector.class);
    CountryCodeRepository countryCodeRepository = scope.getInstance(CountryCodeRepository.class);
    return new TordeZoPresenter(featureWrapper, schedulersProvider, uiConverter, router, analytics, urlInjector, countryCodeRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
