/*
 * Builds ChatLoaderDepsImpl from the scope's NegotiationRepository and RootNavigationDispatcher,
 * handed over by position in that order, which must match the constructor. getTargetScope keeps
 * the caller's scope and all annotation flags are false.
 */
package ru.hh.android._mediator.chat;

import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.negotiation.core.network.repository.NegotiationRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ChatLoaderDepsImpl__Factory implements Factory<ChatLoaderDepsImpl> {
  /**
   * With no singleton or scope flag reported, each creation through this factory looks both
   * dependencies up afresh; sharing the result is up to the binding.
   */
  @Override public ChatLoaderDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      NegotiationRepository param1 = scopeOfTheClassToInstantiate.getInstance(NegotiationRepository.class);
      RootNavigationDispatcher param2 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      return new ChatLoaderDepsImpl(param1, param2);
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
