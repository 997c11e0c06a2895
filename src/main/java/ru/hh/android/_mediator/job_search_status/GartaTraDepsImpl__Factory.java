/*
 * Gives Toothpick a way to construct GartaTraDepsImpl. createInstance resolves its collaborators
 * from the caller's scope one after another, in the exact order of the constructor's parameters,
 * and hands them over in a single constructor call. The remaining overrides all return false or
 * the scope unchanged, so the object is not cached as a singleton, is not releasable and is tied
 * to no scope.
 */
package ru.hh.android._mediator.job_search_status;

import appconfig.AppFeatureConfig;

import jobsearch.JobSearchStatusConfig;

import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates GartaTraDepsImpl from seven bindings covering navigation, auth, user data,
 * feature flags, resources, deep links and status config.
 */
public final class GartaTraDepsImpl__Factory implements Factory<GartaTraDepsImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public GartaTraDepsImpl createInstance(Scope scope) {
    // Because getTargetScope returns its argument, the seven lookups below run in the scope passed
    // to createInstance.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = (RootNavigationDispatcher) scope.getInstance(RootNavigationDispatcher.class);
    ApplicantAuthInteractor param2 = (ApplicantAuthInteractor) scope.getInstance(ApplicantAuthInteractor.class);
    UserInteractor param3 = (UserInteractor) scope.getInstance(UserInteractor.class);
    AppFeatureConfig param4 = (AppFeatureConfig) scope.getInstance(AppFeatureConfig.class);
    ResourceSource param5 = (ResourceSource) scope.getInstance(ResourceSource.class);
    ApplicantDeepLinkResolver param6 = (ApplicantDeepLinkResolver) scope.getInstance(ApplicantDeepLinkResolver.class);
    JobSearchStatusConfig param7 = (JobSearchStatusConfig) scope.getInstance(JobSearchStatusConfig.class);
    // Arguments go in the same positions they were fetched, so reordering the constructor's
    // parameters means changing both lists together.
    return new GartaTraDepsImpl(
       param1
      , param2
      , param3
      , param4
      , param5
      , param6
      , param7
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
