/*
 * Hands Toothpick a fresh ExperimentsDepsImpl wrapping the AppFeatureConfig found in the
 * requesting scope.
 */
package ru.hh.android._mediator.shared_core;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ExperimentsDepsImpl__Factory implements Factory<ExperimentsDepsImpl> {
  /**
   * Returning the argument keeps creation in the requesting scope.
   */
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
  public ExperimentsDepsImpl createInstance(Scope scope) {
    // A failure to resolve AppFeatureConfig surfaces from getInstance here, before any
    // ExperimentsDepsImpl exists. The false flags above mean no earlier instance is reused.
    Scope targetScope = getTargetScope(scope);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    ExperimentsDepsImpl experimentsDepsImpl = new ExperimentsDepsImpl(appFeatureConfig);
    return experimentsDepsImpl;
  }
}
