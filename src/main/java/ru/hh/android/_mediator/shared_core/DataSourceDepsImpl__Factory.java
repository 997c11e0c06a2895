/*
 * Supplies DataSourceDepsImpl to Toothpick, built from one AppFeatureConfig looked up in the
 * caller's scope.
 */
package ru.hh.android._mediator.shared_core;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class DataSourceDepsImpl__Factory implements Factory<DataSourceDepsImpl> {
  /**
   * This is an identity mapping: the target scope is the caller's scope.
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
   * With this and the other flags false, Toothpick holds no cached DataSourceDepsImpl and calls
   * createInstance on each request.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public DataSourceDepsImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    DataSourceDepsImpl dataSourceDepsImpl = new DataSourceDepsImpl(appFeatureConfig);
    return dataSourceDepsImpl;
  }
}
