/*
 * Produces CareerCoursesDepsImpl instances for Toothpick by resolving auth, navigation, remote
 * config, user and tech-support collaborators from the given scope. The scope used is exactly the
 * one passed in. Every annotation query returns false, so the object is unscoped and each
 * injection point receives its own newly built instance.
 */
package ru.hh.android._mediator.career_courses;

import ru.hh.android._mediator.help.TechSupportDispatcher;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class CareerCoursesDepsImpl__Factory implements Factory<CareerCoursesDepsImpl> {
  @Override public CareerCoursesDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // The generic AuthInteractor type is requested here, not ApplicantAuthInteractor, so the
      // deps object receives whatever the scope binds to that interface.
      AuthInteractor param1 = scopeOfTheClassToInstantiate.getInstance(AuthInteractor.class);
      RootNavigationDispatcher param2 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      ApplicantRemoteConfig param3 = scopeOfTheClassToInstantiate.getInstance(ApplicantRemoteConfig.class);
      UserInteractor param4 = scopeOfTheClassToInstantiate.getInstance(UserInteractor.class);
      TechSupportDispatcher param5 = scopeOfTheClassToInstantiate.getInstance(TechSupportDispatcher.class);
      return new CareerCoursesDepsImpl(param1, param2, param3, param4, param5);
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
