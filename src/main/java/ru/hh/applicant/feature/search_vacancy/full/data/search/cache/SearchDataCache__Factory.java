/*
 * Toothpick factory that builds a SearchDataCache with its no-argument constructor. Every
 * annotation flag is false, so the factory asks for no scope or singleton, and createInstance
 * never looks at the scope it receives.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchDataCache__Factory implements Factory<SearchDataCache> {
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
  public ru.hh.applicant.feature.search_vacancy.full.data.search.cache.SearchDataCache createInstance(Scope scope) {
    // Each call returns a new cache object, so two lookups served by this factory never share
    // state through it.
    return new ru.hh.applicant.feature.search_vacancy.full.data.search.cache.SearchDataCache();
  }
}
