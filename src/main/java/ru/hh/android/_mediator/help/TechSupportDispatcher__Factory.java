/*
 * Lets Toothpick build a TechSupportDispatcher by pulling its five collaborators out of the given
 * scope and passing them to the constructor in that order. The flag methods all return false, so
 * the framework treats the result as unscoped and not a singleton.
 */
package ru.hh.android._mediator.help;

import appconfig.AppFeatureConfig;

import app.device.DeviceInfo;

import ru.hh.android.navigation.RootNavigationDispatcher;

import ui.context.ContextProvider;

import toothpick.Factory;
import toothpick.Scope;

import support.SupportInfo;

public final class TechSupportDispatcher__Factory implements Factory<TechSupportDispatcher> {
  @Override
  @SuppressWarnings("unchecked")
  public TechSupportDispatcher createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so every lookup below runs against the caller's
    // scope.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = (RootNavigationDispatcher) scope.getInstance(RootNavigationDispatcher.class);
    AppFeatureConfig param2 = (AppFeatureConfig) scope.getInstance(AppFeatureConfig.class);
    ContextProvider param3 = (ContextProvider) scope.getInstance(ContextProvider.class);
    SupportInfo param4 = (SupportInfo) scope.getInstance(SupportInfo.class);
    DeviceInfo param5 = (DeviceInfo) scope.getInstance(DeviceInfo.class);
    return new TechSupportDispatcher(param1, param2, param3, param4, param5);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // False here means a fresh dispatcher is built on each request rather than one being cached.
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
