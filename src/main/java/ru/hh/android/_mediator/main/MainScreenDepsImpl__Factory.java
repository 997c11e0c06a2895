/*
 * Lets Toothpick build MainScreenDepsImpl from six scope bindings: app launch data, the resume
 * list pagination feature, the full resume store, the Android Context, user data and the applicant
 * remote config. createInstance fetches each in constructor order and makes one constructor call.
 * The overrides return false or the scope unchanged, so instances are neither cached nor tied to a
 * scope.
 */
package ru.hh.android._mediator.main;

import android.content.Context;

import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource;

import toothpick.Factory;
import toothpick.Scope;

public final class MainScreenDepsImpl__Factory implements Factory<MainScreenDepsImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public MainScreenDepsImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    AppLaunchDataSource param1 = (AppLaunchDataSource) scope.getInstance(AppLaunchDataSource.class);
    ResumeListPaginationFeature param2 = (ResumeListPaginationFeature) scope.getInstance(ResumeListPaginationFeature.class);
    FullResumeInfoStore param3 = (FullResumeInfoStore) scope.getInstance(FullResumeInfoStore.class);
    // The Context here is whatever the scope binds to android.content.Context, so the scope must
    // provide that binding for creation to succeed.
    Context param4 = (Context) scope.getInstance(Context.class);
    UserInteractor param5 = (UserInteractor) scope.getInstance(UserInteractor.class);
    ApplicantRemoteConfig param6 = (ApplicantRemoteConfig) scope.getInstance(ApplicantRemoteConfig.class);
    return new MainScreenDepsImpl(
       param1
      , param2
      , param3
      , param4
      , param5
      , param6
    );
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the scope unchanged keeps all six lookups in the caller's scope.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
