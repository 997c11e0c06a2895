/*
 * Creates ChatNotificationsRepositoryImpl with the NotificationUiManager bound in the supplied
 * scope. hasScopeAnnotation and hasSingletonAnnotation both return false, so Toothpick builds a
 * new repository per injection. State held in its instance fields is therefore not shared between
 * injection points.
 */
package ru.hh.android._mediator.chat;

import ru.hh.shared.core.push.notification_ui.NotificationUiManager;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ChatNotificationsRepositoryImpl__Factory implements Factory<ChatNotificationsRepositoryImpl> {
  @Override public ChatNotificationsRepositoryImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // getInstance throws if no NotificationUiManager can be resolved, which aborts construction.
      NotificationUiManager param1 = scopeOfTheClassToInstantiate.getInstance(NotificationUiManager.class);
      return new ChatNotificationsRepositoryImpl(param1);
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
