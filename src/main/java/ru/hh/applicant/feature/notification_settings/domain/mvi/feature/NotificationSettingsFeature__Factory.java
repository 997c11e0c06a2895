/*
 * Builds NotificationSettingsFeature for Toothpick from the scope's
 * NotificationSettingsRepositoryCached and SchedulersProvider. Every annotation flag is false, so
 * nothing marks the feature as scoped. Each createInstance call builds a new feature whose own
 * state starts at Initial.
 */
package ru.hh.applicant.feature.notification_settings.domain.mvi.feature;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingsFeature__Factory implements Factory<NotificationSettingsFeature> {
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
  public ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The facade API's factory requests this same repository type. The feature and the API see one
    // cache only if the scope returns the same repository instance to both.
    ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached p0 = targetScope.getInstance(ru.hh.applicant.feature.notification_settings.data.repository.NotificationSettingsRepositoryCached.class);
    ru.hh.shared.core.rx.SchedulersProvider p1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider.class);
    return new ru.hh.applicant.feature.notification_settings.domain.mvi.feature.NotificationSettingsFeature(p0, p1);
  }
}
