/*
 * Builds ApplicantChatDepsImpl by resolving a navigation dispatcher, the chat screen API, the app
 * feature config and a resource source from the scope it receives, in that order, then passing
 * them to the constructor. getTargetScope hands back the same scope. With all annotation checks
 * false, Toothpick constructs a new instance on every request.
 */
package ru.hh.android._mediator.chat;

import chat.screen.api.ChatScreenApi;

import appconfig.AppFeatureConfig;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ApplicantChatDepsImpl__Factory implements Factory<ApplicantChatDepsImpl> {
  @Override public ApplicantChatDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      RootNavigationDispatcher param1 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      ChatScreenApi param2 = scopeOfTheClassToInstantiate.getInstance(ChatScreenApi.class);
      AppFeatureConfig param3 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      ResourceSource param4 = scopeOfTheClassToInstantiate.getInstance(ResourceSource.class);
      // Arguments are positional, so reordering the constructor's parameters requires editing the
      // lookups above to match.
      return new ApplicantChatDepsImpl(param1, param2, param3, param4);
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
