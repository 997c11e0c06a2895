/*
 * Toothpick factory that builds an AdsInteractor from three scope bindings: the
 * YandexAdsRepository, a SuggestionSource and the AdItemSource. It uses the scope it is given as
 * the target scope and sets no annotation flag, so nothing is cached and each createInstance makes
 * a new interactor.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.ads;

import ru.hh.applicant.feature.search_vacancy.full.data.ads.YandexAdsRepository;
import ru.hh.applicant.feature.search_vacancy.full.data.ads.converter.AdItemSource;
import search.contracts.SuggestionSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a AdsInteractor from the scope.
 */
public final class AdsInteractor__Factory implements Factory<AdsInteractor> {
  @Override
  public AdsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved in constructor order, repository first and ad item source last, each
    // from the given scope or one above it, so all three types must be reachable there.
    return new AdsInteractor(
        targetScope.getInstance(YandexAdsRepository.class),
        targetScope.getInstance(SuggestionSource.class),
        targetScope.getInstance(AdItemSource.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
