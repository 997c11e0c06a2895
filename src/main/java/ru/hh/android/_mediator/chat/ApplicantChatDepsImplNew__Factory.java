/*
 * Creates ApplicantChatDepsImplNew from three scope lookups: the chat screen API, a resource
 * source and the app feature config. Unlike ApplicantChatDepsImpl it asks for no
 * RootNavigationDispatcher, and its arguments come in a different order. Nothing is cached,
 * because every annotation flag is false.
 */
package ru.hh.android._mediator.chat;

import chat.screen.api.ChatScreenApi;

import appconfig.AppFeatureConfig;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ApplicantChatDepsImplNew__Factory implements Factory<ApplicantChatDepsImplNew> {
  @Override public ApplicantChatDepsImplNew createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // A lookup that fails throws from getInstance, so no partially built deps object is
      // returned.
      ChatScreenApi param1 = scopeOfTheClassToInstantiate.getInstance(ChatScreenApi.class);
      ResourceSource param2 = scopeOfTheClassToInstantiate.getInstance(ResourceSource.class);
      AppFeatureConfig param3 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      return new ApplicantChatDepsImplNew(param1, param2, param3);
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
