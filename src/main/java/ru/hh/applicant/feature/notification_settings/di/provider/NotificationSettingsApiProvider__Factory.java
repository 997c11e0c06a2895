/*
 * Builds NotificationSettingsApiProvider for Toothpick with the NetworkApiBuilder found in the
 * given scope. Every annotation flag is false, and createInstance constructs a new provider on
 * each call. Each provider then creates API objects on its own get calls.
 */
package ru.hh.applicant.feature.notification_settings.di.provider;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingsApiProvider__Factory implements Factory<NotificationSettingsApiProvider> {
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
  public ru.hh.applicant.feature.notification_settings.di.provider.NotificationSettingsApiProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The builder is resolved here, when the provider is created, not later when get is called.
    ru.hh.shared.core.network.network_source.NetworkApiBuilder p0 = targetScope.getInstance(ru.hh.shared.core.network.network_source.NetworkApiBuilder.class);
    return new ru.hh.applicant.feature.notification_settings.di.provider.NotificationSettingsApiProvider(p0);
  }
}
