/*
 * Gives Toothpick a way to build PlatformServiceCommonDepsImpl: createInstance resolves the single
 * remote config dependency and passes it to the constructor. The five flag methods each return
 * false, which marks the class as unscoped, not singleton and not releasable.
 */
package ru.hh.android._mediator.shared_core;

import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for PlatformServiceCommonDepsImpl, built from the ApplicantRemoteConfig looked up
 * in the requesting scope.
 */
@SuppressWarnings("ALL")
public final class PlatformServiceCommonDepsImpl__Factory implements Factory<PlatformServiceCommonDepsImpl> {
  /**
   * Returning the given scope means creation is never moved to another scope, so lookups stay with
   * the caller.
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
  public PlatformServiceCommonDepsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ApplicantRemoteConfig remoteConfig = targetScope.getInstance(ApplicantRemoteConfig.class);
    return new PlatformServiceCommonDepsImpl(remoteConfig);
  }
}
