/*
 * Provides ApplicantChatPushDeps to Toothpick, resolving the app feature config and a resource
 * source from the passed scope and handing them to the constructor. getTargetScope returns its
 * input and every annotation flag is false, so each injection builds a separate instance.
 */
package ru.hh.android._mediator.chat;

import appconfig.AppFeatureConfig;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ApplicantChatPushDeps__Factory implements Factory<ApplicantChatPushDeps> {
  @Override public ApplicantChatPushDeps createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // If either lookup throws, the exception propagates out of createInstance and no deps object
      // is made.
      AppFeatureConfig param1 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      ResourceSource param2 = scopeOfTheClassToInstantiate.getInstance(ResourceSource.class);
      return new ApplicantChatPushDeps(param1, param2);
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
