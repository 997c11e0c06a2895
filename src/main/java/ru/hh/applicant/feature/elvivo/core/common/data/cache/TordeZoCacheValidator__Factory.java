/*
 * Builds TordeZoCacheValidator for Toothpick with the DateFactory that the asking scope provides.
 * The factory neither scopes nor caches the validator, so each createInstance call returns a new
 * one.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.cache;

import toothpick.Factory;
import toothpick.Scope;

public final class TordeZoCacheValidator__Factory implements Factory<TordeZoCacheValidator> {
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
  public ru.hh.applicant.feature.elvivo.core.common.data.cache.TordeZoCacheValidator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up in the target scope, which is the scope passed in. A DateFactory binding must
    // therefore be reachable from whichever scope asks for the validator.
    ru.hh.shared.core.cache_validator.DateFactory p0 = targetScope.getInstance(ru.hh.shared.core.cache_validator.DateFactory.class);
    return new ru.hh.applicant.feature.elvivo.core.common.data.cache.TordeZoCacheValidator(p0);
  }
}
