/*
 * Toothpick factory for NotificationBannerDepsImpl. The class has a no-argument constructor, so
 * createInstance uses nothing from the scope. The target scope is the requesting one, and all five
 * annotation flags are false, so no scope or singleton annotation applies.
 */
package ru.hh.android._mediator.notifications;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class NotificationBannerDepsImpl__Factory implements Factory<NotificationBannerDepsImpl> {
  @Override public NotificationBannerDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      return new NotificationBannerDepsImpl();
    }
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
