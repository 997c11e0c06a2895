/*
 * Builds SearchSuggestDepsImpl for Toothpick by fetching the RootNavigationDispatcher from the
 * requesting scope and passing it to the constructor. Every flag method returns false, so the
 * factory asks for no scoping, singleton or release handling.
 */
package ru.hh.android._mediator.search;

import ru.hh.android.navigation.RootNavigationDispatcher;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SearchSuggestDepsImpl.
 */
@SuppressWarnings("ALL")
public final class SearchSuggestDepsImpl__Factory implements Factory<SearchSuggestDepsImpl> {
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
  public SearchSuggestDepsImpl createInstance(Scope scope) {
    // getTargetScope returns the given scope unchanged, so the dispatcher comes from whichever
    // scope made the request.
    Scope targetScope = getTargetScope(scope);
    return new SearchSuggestDepsImpl(targetScope.getInstance(RootNavigationDispatcher.class));
  }
}
