/*
 * Builds NotificationSettingsRepositoryCached for Toothpick from three objects taken from the
 * scope it is handed: the network-backed NotificationSettingsRepositoryImpl, the
 * NotificationSettingsCacheValidator and a DateFactory. getTargetScope returns that same scope,
 * and with every annotation flag false nothing here marks the repository as scoped or singleton,
 * so each createInstance call constructs a new repository.
 */
package ru.hh.applicant.feature.notification_settings.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingsRepositoryCached__Factory implements Factory<NotificationSettingsRepositoryCached> {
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
  public ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The three lookups run in constructor order before the constructor is called, so if the scope
    // cannot supply any of them no repository is built. The validator's own factory also asks the
    // scope for a DateFactory, so whether the two share one object depends on how the scope binds
    // it.
    ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryImpl p0 = targetScope.getInstance(ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryImpl.class);
    ru.hh.applicant.feature.notification_settings.data.utils.NotificationSettingsCacheValidator p1 = targetScope.getInstance(ru.hh.applicant.feature.notification_settings.data.utils.NotificationSettingsCacheValidator.class);
    ru.hh.shared.core.cache_validator.DateFactory p2 = targetScope.getInstance(ru.hh.shared.core.cache_validator.DateFactory.class);
    return new ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached(p0, p1, p2);
  }
}
