/*
 * Builds ChatSelectionDepsImpl from the scope's CurrencyRepository and RootNavigationDispatcher,
 * passed by position in that order to match the constructor. The caller's scope is the target and
 * every annotation flag is false.
 */
package ru.hh.android._mediator.chat;

import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.core.common.model.dictionaries.reference.currency.CurrencyRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ChatSelectionDepsImpl__Factory implements Factory<ChatSelectionDepsImpl> {
  @Override public ChatSelectionDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      CurrencyRepository param1 = scopeOfTheClassToInstantiate.getInstance(CurrencyRepository.class);
      RootNavigationDispatcher param2 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      // Both lookups finish before the constructor runs, so a missing binding for either stops
      // creation before any ChatSelectionDepsImpl exists.
      return new ChatSelectionDepsImpl(param1, param2);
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
