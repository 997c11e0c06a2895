/*
 * Produces RemoteConfigDepsImpl for Toothpick, passing it the AppFeatureConfig obtained from the
 * scope the request came from.
 */
package ru.hh.android._mediator.shared_core;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class RemoteConfigDepsImpl__Factory implements Factory<RemoteConfigDepsImpl> {
  /**
   * The type is unscoped: the target scope is the input scope.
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

  /**
   * This is false, so every request for RemoteConfigDepsImpl through this factory builds a new
   * object rather than sharing one.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public RemoteConfigDepsImpl createInstance(Scope scope) {
    // Only one dependency is resolved, and the constructor receives it directly.
    Scope targetScope = getTargetScope(scope);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    RemoteConfigDepsImpl remoteConfigDepsImpl = new RemoteConfigDepsImpl(appFeatureConfig);
    return remoteConfigDepsImpl;
  }
}
