/*
 * Builds AutologinDepsImpl for Toothpick. Its single dependency, AppFeatureConfig, comes from the
 * scope the request arrives on. The has*Annotation flags all report false, so no instance is kept
 * across requests.
 */
package ru.hh.android._mediator.shared_core;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class AutologinDepsImpl__Factory implements Factory<AutologinDepsImpl> {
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
  public AutologinDepsImpl createInstance(Scope scope) {
    // If AppFeatureConfig cannot be resolved from this scope, getInstance throws before the
    // constructor runs.
    Scope targetScope = getTargetScope(scope);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    AutologinDepsImpl autologinDepsImpl = new AutologinDepsImpl(appFeatureConfig);
    return autologinDepsImpl;
  }
}
