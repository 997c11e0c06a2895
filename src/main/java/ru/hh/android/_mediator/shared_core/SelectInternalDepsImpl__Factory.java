/*
 * Builds SelectInternalDepsImpl for Toothpick through its no-argument constructor. Every flag
 * method returns false, so Toothpick is asked for no scoping, caching or release handling.
 */
package ru.hh.android._mediator.shared_core;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for SelectInternalDepsImpl, which needs nothing from the scope.
 */
@SuppressWarnings("ALL")
public final class SelectInternalDepsImpl__Factory implements Factory<SelectInternalDepsImpl> {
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
  public SelectInternalDepsImpl createInstance(Scope scope) {
    // The scope is neither resolved nor read, so each call makes a new instance whichever scope
    // asks.
    return new SelectInternalDepsImpl();
  }
}
