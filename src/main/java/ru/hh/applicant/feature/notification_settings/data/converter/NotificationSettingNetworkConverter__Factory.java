/*
 * Tells Toothpick how to build NotificationSettingNetworkConverter. The target scope is the one
 * asked for, and createInstance takes the NotificationSettingConverter from it and passes it to
 * the constructor. Every flag is false, so the class asks for no scope, singleton or releasable
 * handling.
 */
package ru.hh.applicant.feature.notification_settings.data.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class NotificationSettingNetworkConverter__Factory implements Factory<NotificationSettingNetworkConverter> {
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
  public ru.hh.applicant.feature.notification_settings.data.converter.NotificationSettingNetworkConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Resolved from the target scope, which is the same scope that was asked for.
    ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingConverter p0 = targetScope.getInstance(ru.hh.applicant.feature.notification_settings.domain.converter.NotificationSettingConverter.class);
    return new ru.hh.applicant.feature.notification_settings.data.converter.NotificationSettingNetworkConverter(p0);
  }
}
