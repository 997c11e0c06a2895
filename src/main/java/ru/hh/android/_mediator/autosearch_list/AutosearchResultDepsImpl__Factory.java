/*
 * Supplies Toothpick with AutosearchResultDepsImpl instances, resolving five dependencies from the
 * given scope and handing them to the constructor in declaration order. getTargetScope returns its
 * argument and no scope, singleton or releasable flag is set, so nothing is cached and each
 * request produces a fresh object.
 */
package ru.hh.android._mediator.autosearch_list;

import javax.inject.Provider;

import notifications.ChatNotificationsSource;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.core.vacancy_network.network.url.VacancyUrlConverter;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class AutosearchResultDepsImpl__Factory implements Factory<AutosearchResultDepsImpl> {
  @Override public AutosearchResultDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      VacancyUrlConverter param1 = scopeOfTheClassToInstantiate.getInstance(VacancyUrlConverter.class);
      ChatNotificationsSource param2 = scopeOfTheClassToInstantiate.getInstance(ChatNotificationsSource.class);
      // The auth interactor is fetched as a Provider rather than an instance. It is resolved from
      // the scope only when the deps object calls get() on it, not during this method.
      Provider<ApplicantAuthInteractor> param3 = scopeOfTheClassToInstantiate.getProvider(ApplicantAuthInteractor.class);
      RootNavigationDispatcher param4 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      LocationInteractor param5 = scopeOfTheClassToInstantiate.getInstance(LocationInteractor.class);
      return new AutosearchResultDepsImpl(param1, param2, param3, param4, param5);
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
