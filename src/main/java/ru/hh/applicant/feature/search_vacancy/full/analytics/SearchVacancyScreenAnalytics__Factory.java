/*
 * Produces SearchVacancyScreenAnalytics for Toothpick from a single dependency, the
 * ScopeKeyWithMode bound in the requesting scope, and keeps no cached instance because every
 * annotation check is false.
 */
package ru.hh.applicant.feature.search_vacancy.full.analytics;

import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class SearchVacancyScreenAnalytics__Factory implements Factory<SearchVacancyScreenAnalytics> {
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public SearchVacancyScreenAnalytics createInstance(Scope scope) {
    // The scope lookup and the instance fetch share one expression because only one dependency is
    // needed; the ScopeKeyWithMode must be reachable from this scope or a parent.
    ScopeKeyWithMode scopeKeyWithMode = getTargetScope(scope).getInstance(ScopeKeyWithMode.class);
    return new SearchVacancyScreenAnalytics(scopeKeyWithMode);
  }
}
