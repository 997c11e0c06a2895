/*
 * Creates UserComponentDiDependencies for Toothpick from an Android Context, a DeviceInfoService,
 * a NetworkApiBuilder and the AppFeatureConfig. All four are resolved from the requesting scope
 * and handed to the constructor in that order. The annotation flags are all false, so nothing is
 * cached and each lookup produces a new object.
 */
package ru.hh.android.di.module.user;

import android.content.Context;

import appconfig.AppFeatureConfig;

import ru.hh.shared.core.data_source.data.device.DeviceInfoService;
import ru.hh.shared.core.network.network_source.NetworkApiBuilder;

import toothpick.Factory;
import toothpick.Scope;

public final class UserComponentDiDependencies__Factory implements Factory<UserComponentDiDependencies> {
  @Override
  public UserComponentDiDependencies createInstance(Scope scope) {
    // Because getTargetScope returns its argument, the Context and the other three values come
    // from the caller's scope or its parents.
    Scope targetScope = getTargetScope(scope);
    Context context = targetScope.getInstance(Context.class);
    DeviceInfoService deviceInfoService = targetScope.getInstance(DeviceInfoService.class);
    NetworkApiBuilder networkApiBuilder = targetScope.getInstance(NetworkApiBuilder.class);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    return new UserComponentDiDependencies(context, deviceInfoService, networkApiBuilder, appFeatureConfig);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
