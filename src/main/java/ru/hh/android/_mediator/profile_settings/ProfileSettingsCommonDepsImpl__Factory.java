/*
 * Creates ProfileSettingsCommonDepsImpl for Toothpick with a single dependency, AppFeatureConfig,
 * read from the scope returned by getTargetScope. All annotation checks return false, so Toothpick
 * does not cache the instance in a scope.
 */
package ru.hh.android._mediator.profile_settings;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileSettingsCommonDepsImpl__Factory implements Factory<ProfileSettingsCommonDepsImpl> {
  @Override
  public ProfileSettingsCommonDepsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the only binding the scope must provide for creation to succeed.
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    return new ProfileSettingsCommonDepsImpl(appFeatureConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
