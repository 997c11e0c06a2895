/*
 * Builds NotificationSettingsRepositoryImpl for Toothpick from the scope's API and
 * NotificationSettingNetworkConverter. getTargetScope returns the scope it is given, and with
 * every annotation flag false nothing marks the repository as scoped or singleton. Each
 * createInstance call returns a new object.
 */
package ru.hh.applicant.feature.notification_settings.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingsRepositoryImpl__Factory implements Factory<NotificationSettingsRepositoryImpl> {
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
  public ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // This is the data-package NotificationSettingsApi, the type that
    // NotificationSettingsApiProvider produces. It is not the facade class that shares the simple
    // name.
    ru.hh.applicant.feature.notification_settings.data.NotificationSettingsApi p0 = targetScope.getInstance(ru.hh.applicant.feature.notification_settings.data.NotificationSettingsApi.class);
    ru.hh.applicant.feature.notification_settings.data.converter.NotificationSettingNetworkConverter p1 = targetScope.getInstance(ru.hh.applicant.feature.notification_settings.data.converter.NotificationSettingNetworkConverter.class);
    return new ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryImpl(p0, p1);
  }
}
