/*
 * Gives Toothpick a recipe for TordeZoBootstrapper: createInstance fetches the feature deps and
 * the schedulers provider from the requesting scope and hands both to the constructor.
 */
package ru.hh.applicant.feature.elvivo.list.feature;

import servicesdeps.TordeZoDeps;

import ru.hh.shared.core.rx.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates an unscoped, uncached TordeZoBootstrapper, so each request returns a fresh
 * one.
 */
public final class TordeZoBootstrapper__Factory implements Factory<TordeZoBootstrapper> {
  public TordeZoBootstrapper__Factory() {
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
  public TordeZoBootstrapper createInstance(Scope scope) {
    // Returning the same scope keeps creation where the request arrived, which matches
    // hasScopeAnnotation being false.
    scope = this.getTargetScope(scope);
    // This is the same TordeZoDeps type that the compose model converter's factory looks up.
    TordeZoDeps deps = scope.getInstance(TordeZoDeps.class);
    SchedulersProvider schedulersProvider = scope.getInstance(SchedulersProvider.class);
    return new TordeZoBootstrapper(deps, schedulersProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
