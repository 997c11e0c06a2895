/*
 * Toothpick factory for NavigationHomeDepsImpl. createInstance resolves four services from the
 * target scope: the deep link resolver, the root navigation dispatcher, the root smart router and
 * the resume publish success publisher. It passes them in that order to the constructor.
 * getTargetScope returns the given scope, so each one resolves where the injection happens.
 */
package ru.hh.android._mediator.home;

import ru.hh.android._mediator.resume.ResumePublishSuccessPublisher;
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver;
import ru.hh.android.feature.root.RootSmartRouter;
import ru.hh.android.navigation.RootNavigationDispatcher;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class NavigationHomeDepsImpl__Factory implements Factory<NavigationHomeDepsImpl> {
  @Override public NavigationHomeDepsImpl createInstance(Scope scope) {
    // All four lookups below go through this scope, so a different target scope would change where
    // each dependency is found.
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      ApplicantDeepLinkResolver param1 = scopeOfTheClassToInstantiate.getInstance(ApplicantDeepLinkResolver.class);
      RootNavigationDispatcher param2 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      RootSmartRouter param3 = scopeOfTheClassToInstantiate.getInstance(RootSmartRouter.class);
      ResumePublishSuccessPublisher param4 = scopeOfTheClassToInstantiate.getInstance(ResumePublishSuccessPublisher.class);
      // The four params are passed by position, so their order must match the constructor's.
      return new NavigationHomeDepsImpl(param1, param2, param3, param4);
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
