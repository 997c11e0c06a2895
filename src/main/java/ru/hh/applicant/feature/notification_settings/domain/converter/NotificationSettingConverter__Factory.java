/*
 * Builds NotificationSettingConverter for Toothpick, taking its subscription converter from the
 * given scope. No annotation flag is set, and each createInstance call constructs a new converter.
 */
package ru.hh.applicant.feature.notification_settings.domain.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingConverter__Factory implements Factory<NotificationSettingConverter> {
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
  public ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The subscription converter takes no constructor arguments of its own. Building this
    // converter therefore needs nothing from the scope beyond these two classes.
    ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingSubscriptionConverter p0 = targetScope.getInstance(ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingSubscriptionConverter.class);
    return new ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingConverter(p0);
  }
}
