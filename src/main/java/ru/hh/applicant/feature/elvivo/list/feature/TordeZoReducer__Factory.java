/*
 * Lets Toothpick create a TordeZoReducer, which needs no injected dependencies, so createInstance
 * just calls the no-argument constructor.
 */
package ru.hh.applicant.feature.elvivo.list.feature;

import toothpick.Factory;
import toothpick.Scope;

public final class TordeZoReducer__Factory implements Factory<TordeZoReducer> {
  public TordeZoReducer__Factory() {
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
  public TordeZoReducer createInstance(Scope scope) {
    // The scope argument goes unused and getTargetScope is not called, so the result does not
    // depend on which scope asks.
    return new TordeZoReducer();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
