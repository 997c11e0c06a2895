/*
 * Toothpick factory that builds a SearchCorrectorBehaviorProcessor with its no-argument
 * constructor, so it needs nothing bound in the scope. All five annotation flags are false, and
 * getTargetScope returns its argument, though createInstance never calls it.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.corrector;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchCorrectorBehaviorProcessor__Factory implements Factory<SearchCorrectorBehaviorProcessor> {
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
  public ru.hh.applicant.feature.search_vacancy.full.domain.corrector.SearchCorrectorBehaviorProcessor createInstance(Scope scope) {
    // A new processor on every call, built without any lookup.
    return new ru.hh.applicant.feature.search_vacancy.full.domain.corrector.SearchCorrectorBehaviorProcessor();
  }
}
