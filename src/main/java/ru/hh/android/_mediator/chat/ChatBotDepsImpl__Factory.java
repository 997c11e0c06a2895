/*
 * Builds ChatBotDepsImpl from the single ChatScreenApi found in the supplied scope. getTargetScope
 * returns that same scope and no caching flag is set, so every injection constructs a new
 * ChatBotDepsImpl.
 */
package ru.hh.android._mediator.chat;

import chat.screen.api.ChatScreenApi;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ChatBotDepsImpl__Factory implements Factory<ChatBotDepsImpl> {
  @Override public ChatBotDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // The lookup is eager, so the API must be resolvable at construction time.
      ChatScreenApi param1 = scopeOfTheClassToInstantiate.getInstance(ChatScreenApi.class);
      return new ChatBotDepsImpl(param1);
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
