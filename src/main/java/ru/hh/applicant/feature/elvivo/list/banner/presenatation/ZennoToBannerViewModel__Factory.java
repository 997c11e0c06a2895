package ru.hh.applicant.feature.elvivo.list.banner.presenatation;

import navigation.ApplicantServicesRouter;
import servicesdeps.TordeZoDeps;
import ru.hh.applicant.feature.elvivo.list.banner.analytics.ZennoToBannerAnalytics;
import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository;
import ru.hh.shared.core.data_source.region.UriSource;
import ru.hh.shared.core.rx.SchedulersProvider;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds one ZennoToBannerViewModel per request from eight scope bindings. Every flag below
 * returns false, so Toothpick neither caches the view model nor ties it to a scope annotation.
 */
public final class ZennoToBannerViewModel__Factory implements Factory<ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerViewModel> {
  /**
   * Resolution stays in the caller's scope, and no scope annotation redirects it to another scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerViewModel createInstance(
      Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // ZennoToBannerParams must be bound in this scope or a parent before the view model is
    // requested, or this lookup fails.
    ZennoToBannerParams zennoToBannerParams = currentScope.getInstance(ZennoToBannerParams.class);
    ZennoToBannerAnalytics zennoToBannerAnalytics = currentScope.getInstance(ZennoToBannerAnalytics.class);
    TordeZoRepository tordeZoRepository = currentScope.getInstance(TordeZoRepository.class);
    ResourceSource resourceSource = currentScope.getInstance(ResourceSource.class);
    ApplicantServicesRouter tordeZoRouter = currentScope.getInstance(ApplicantServicesRouter.class);
    TordeZoDeps tordeZoDeps = currentScope.getInstance(TordeZoDeps.class);
    SchedulersProvider schedulersProvider = currentScope.getInstance(SchedulersProvider.class);
    UriSource uriSource = currentScope.getInstance(UriSource.class);
    // Arguments follow the constructor's parameter order, with the params first and UriSource
    // last.
    return new ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerViewModel(zennoToBannerParams, zennoToBannerAnalytics, tordeZoRepository, resourceSource, tordeZoRouter, tordeZoDeps, schedulersProvider, uriSource);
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
