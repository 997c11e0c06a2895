/*
 * Toothpick factory that builds an AdItemSource from the SearchVacancyDependencies bound in the
 * scope. getTargetScope hands back the scope passed in, and with every annotation flag false, no
 * instance is kept for reuse.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.ads.converter;

import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyDependencies;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds an AdItemSource from the scope.
 */
public final class AdItemSource__Factory implements Factory<AdItemSource> {
  @Override
  public AdItemSource createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // SearchVacancyDependencies is resolved from the given scope or one above it, so it must be
    // bound before an AdItemSource is asked for.
    return new AdItemSource(targetScope.getInstance(SearchVacancyDependencies.class));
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
