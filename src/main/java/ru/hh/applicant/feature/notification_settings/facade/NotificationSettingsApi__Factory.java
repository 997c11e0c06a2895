/*
 * Builds the facade NotificationSettingsApi for Toothpick around the scope's
 * NotificationSettingsRepositoryCached. No annotation flag is set, and each createInstance call
 * makes a new API object whose only field is that repository.
 */
package ru.hh.applicant.feature.notification_settings.facade;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingsApi__Factory implements Factory<NotificationSettingsApi> {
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
  public ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsApi createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Every setting this API reads or changes goes through the repository resolved here.
    ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached p0 = targetScope.getInstance(ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached.class);
    return new ru.hh.applicant.feature.notification_settings.facade.NotificationSettingsApi(p0);
  }
}
