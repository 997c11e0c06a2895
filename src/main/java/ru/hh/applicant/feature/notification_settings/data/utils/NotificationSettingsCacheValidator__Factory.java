/*
 * Builds NotificationSettingsCacheValidator for Toothpick by passing the scope's DateFactory into
 * a validator whose freshness window is fixed in its own constructor. No annotation flag is set,
 * and createInstance makes a new validator on every call.
 */
package ru.hh.applicant.feature.notification_settings.data.utils;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingsCacheValidator__Factory implements Factory<NotificationSettingsCacheValidator> {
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
  public ru.hh.applicant.feature.notification_settings.data.utils.NotificationSettingsCacheValidator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // DateFactory is the only input taken from the scope, so the cache duration cannot be changed
    // through this factory.
    ru.hh.shared.core.cache_validator.DateFactory p0 = targetScope.getInstance(ru.hh.shared.core.cache_validator.DateFactory.class);
    return new ru.hh.applicant.feature.notification_settings.data.utils.NotificationSettingsCacheValidator(p0);
  }
}
