/*
 * Creates a TordeZoFeatureWrapper that holds a Provider of TordeZoFeature rather than the feature
 * itself, taking it from the scope passed to createInstance. The flags below all return false, so
 * each request yields a new wrapper.
 */
package ru.hh.applicant.feature.elvivo.list.domain.mvi;

import javax.inject.Provider;

import ru.hh.applicant.feature.elvivo.list.feature.TordeZoFeature;

import toothpick.Factory;
import toothpick.Scope;

public final class TordeZoFeatureWrapper__Factory implements Factory<ru.hh.applicant.feature.elvivo.list.domain.mvi.TordeZoFeatureWrapper> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ru.hh.applicant.feature.elvivo.list.domain.mvi.TordeZoFeatureWrapper createInstance(
      Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // A Provider is injected instead of an instance, so TordeZoFeature is resolved only
    // when the wrapper calls get(), possibly well after construction.
    Provider<TordeZoFeature> tordeZoFeatureProvider = currentScope.getProvider(TordeZoFeature.class);
    // Because only a Provider is requested, building the wrapper does not need TordeZoFeature's
    // own dependencies to be resolvable yet; a failure to create the feature would surface at the
    // first get() call.
    return new ru.hh.applicant.feature.elvivo.list.domain.mvi.TordeZoFeatureWrapper(tordeZoFeatureProvider);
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
}
