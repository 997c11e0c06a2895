/*
 * Produces ChatDataDepsImpl by resolving AppFeatureConfig from the passed scope and giving it to
 * the constructor. All scope, singleton and releasable checks return false, so Toothpick does not
 * cache the result and calls createInstance for each injection.
 */
package ru.hh.android._mediator.chat;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ChatDataDepsImpl__Factory implements Factory<ChatDataDepsImpl> {
  @Override public ChatDataDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // The config comes from the nearest binding found in this scope or one of its ancestors.
      AppFeatureConfig param1 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      return new ChatDataDepsImpl(param1);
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
