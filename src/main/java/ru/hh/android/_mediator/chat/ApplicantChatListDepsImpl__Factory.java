/*
 * Builds ApplicantChatListDepsImpl from five scope lookups: an Android Context, the auth
 * interactor, the navigation dispatcher, the tech-support dispatcher and CommonChatApi.
 * CommonChatApi has its own factory in this package, which Toothpick can use to build it when the
 * scope holds no explicit binding for that type. Every annotation flag is false, so nothing is
 * cached.
 */
package ru.hh.android._mediator.chat;

import android.content.Context;

import ru.hh.android._mediator.help.TechSupportDispatcher;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ApplicantChatListDepsImpl__Factory implements Factory<ApplicantChatListDepsImpl> {
  @Override public ApplicantChatListDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // The Context is whatever instance the scope binds to android.content.Context.
      Context param1 = scopeOfTheClassToInstantiate.getInstance(Context.class);
      AuthInteractor param2 = scopeOfTheClassToInstantiate.getInstance(AuthInteractor.class);
      RootNavigationDispatcher param3 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      TechSupportDispatcher param4 = scopeOfTheClassToInstantiate.getInstance(TechSupportDispatcher.class);
      CommonChatApi param5 = scopeOfTheClassToInstantiate.getInstance(CommonChatApi.class);
      return new ApplicantChatListDepsImpl(param1, param2, param3, param4, param5);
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
