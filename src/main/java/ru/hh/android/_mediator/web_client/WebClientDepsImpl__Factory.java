/*
 * Builds WebClientDepsImpl for Toothpick from nine objects of the scope asked: the pingback
 * sender, applicant auth, both root routers, the auto-login URL builder and interactor, resources,
 * feature config and the deep link resolver. The target scope is the scope passed in, and every
 * annotation check answers false, so whether instances are shared is left to how the class is
 * bound.
 */
package ru.hh.android._mediator.web_client;

import appconfig.AppFeatureConfig;
import pingback.PingbackSender;
import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver;
import ru.hh.android.di.module.mediator.UserAutoLoginInteractor;
import ru.hh.android.feature.root.RootSmartRouter;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.autologin.utils.AutoLoginUrlBuilder;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class WebClientDepsImpl__Factory implements Factory<WebClientDepsImpl> {
  @Override public WebClientDepsImpl createInstance(Scope scope) {
    // All nine lookups use this one resolved scope; the inner block only groups the locals and
    // changes nothing.
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      PingbackSender param1 = scopeOfTheClassToInstantiate.getInstance(PingbackSender.class);
      ApplicantAuthInteractor param2 = scopeOfTheClassToInstantiate.getInstance(ApplicantAuthInteractor.class);
      RootSmartRouter param3 = scopeOfTheClassToInstantiate.getInstance(RootSmartRouter.class);
      RootNavigationDispatcher param4 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      AutoLoginUrlBuilder param5 = scopeOfTheClassToInstantiate.getInstance(AutoLoginUrlBuilder.class);
      UserAutoLoginInteractor param6 = scopeOfTheClassToInstantiate.getInstance(UserAutoLoginInteractor.class);
      ResourceSource param7 = scopeOfTheClassToInstantiate.getInstance(ResourceSource.class);
      AppFeatureConfig param8 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      ApplicantDeepLinkResolver param9 = scopeOfTheClassToInstantiate.getInstance(ApplicantDeepLinkResolver.class);
      // The arguments are passed by position, so their order must match WebClientDepsImpl's
      // constructor. A lookup that throws stops the build before any object exists.
      return new WebClientDepsImpl(param1, param2, param3, param4, param5, param6, param7, param8, param9);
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
