/*
 * Toothpick factory for the clock source used by cache checks: it resolves in the scope it is
 * given and builds a DateFactory without dependencies.
 */
package ru.hh.shared.core.cache_validator;

import toothpick.Factory;
import toothpick.Scope;

public final class DateFactory__Factory implements Factory<DateFactory> {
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
  public ru.hh.shared.core.cache_validator.DateFactory createInstance(Scope scope) {
    // Each call returns a new DateFactory. Its now() reads the clock at the moment it is called,
    // not when the factory was made.
    return new ru.hh.shared.core.cache_validator.DateFactory();
  }
}
