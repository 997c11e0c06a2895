/*
 * Creates SupportChatDepsImpl from the chat screen API and the root navigation dispatcher found in
 * the passed scope. The target scope is the caller's, and every annotation check returns false, so
 * Toothpick constructs a new instance for each injection rather than reusing one.
 */
package ru.hh.android._mediator.chat;

import chat.screen.api.ChatScreenApi;

import ru.hh.android.navigation.RootNavigationDispatcher;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class SupportChatDepsImpl__Factory implements Factory<SupportChatDepsImpl> {
  @Override public SupportChatDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // The API is looked up before the dispatcher to line up with the constructor's parameters.
      ChatScreenApi param1 = scopeOfTheClassToInstantiate.getInstance(ChatScreenApi.class);
      RootNavigationDispatcher param2 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      return new SupportChatDepsImpl(param1, param2);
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
