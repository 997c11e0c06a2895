/*
 * Creates LanguageSwitchDepsImpl for Toothpick from a single AppFeatureConfig taken from the given
 * scope. Every flag method returns false, so a new, unscoped instance is built for each request.
 */
package ru.hh.android._mediator.language_switch;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

public final class LanguageSwitchDepsImpl__Factory implements Factory<LanguageSwitchDepsImpl> {
  @Override
  public LanguageSwitchDepsImpl createInstance(Scope scope) {
    // getTargetScope returns its argument, so the config comes from the caller's scope.
    scope = getTargetScope(scope);
    AppFeatureConfig param1 = (AppFeatureConfig) scope.getInstance(AppFeatureConfig.class);
    return new LanguageSwitchDepsImpl(
       param1
    );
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
}
