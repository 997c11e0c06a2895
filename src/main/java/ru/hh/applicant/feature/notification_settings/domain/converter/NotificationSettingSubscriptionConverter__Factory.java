/*
 * Builds NotificationSettingSubscriptionConverter for Toothpick. The converter has no constructor
 * parameters, so createInstance reads nothing from the scope and returns a new instance on each
 * call. Every annotation flag is false, so nothing marks it as scoped or singleton.
 */
package ru.hh.applicant.feature.notification_settings.domain.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingSubscriptionConverter__Factory implements Factory<NotificationSettingSubscriptionConverter> {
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
  public ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingSubscriptionConverter createInstance(Scope scope) {
    return new ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingSubscriptionConverter();
  }
}
