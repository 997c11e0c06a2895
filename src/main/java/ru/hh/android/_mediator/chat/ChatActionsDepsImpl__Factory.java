/*
 * Creates ChatActionsDepsImpl, whose sole dependency, the root navigation dispatcher, is resolved
 * from the scope passed to createInstance. All annotation queries return false, so Toothpick
 * creates a fresh instance each time.
 */
package ru.hh.android._mediator.chat;

import ru.hh.android.navigation.RootNavigationDispatcher;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ChatActionsDepsImpl__Factory implements Factory<ChatActionsDepsImpl> {
  @Override public ChatActionsDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // The dispatcher is resolved eagerly with getInstance rather than through a Provider, so it
      // must be available when this factory runs.
      RootNavigationDispatcher param1 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      return new ChatActionsDepsImpl(param1);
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
