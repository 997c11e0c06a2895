/*
 * Supplies the Toothpick factory for BeldeLiaInfoFeatureDepsImpl. createInstance resolves each
 * collaborator through the scope in constructor-argument order and returns a new instance. The
 * remaining overrides describe it as unscoped, not a singleton and not releasable.
 */
package ru.hh.android._mediator.hh_pro;

import appconfig.AppFeatureConfig;

import ru.hh.android._mediator.help.TechSupportDispatcher;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.feature.root.RootSmartRouter;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates BeldeLiaInfoFeatureDepsImpl from seven scope bindings. The TechSupportDispatcher among them
 * must itself be resolvable from the same scope.
 */
public final class BeldeLiaInfoFeatureDepsImpl__Factory implements Factory<BeldeLiaInfoFeatureDepsImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public BeldeLiaInfoFeatureDepsImpl createInstance(Scope scope) {
    // Reassigning has no effect, because getTargetScope returns its argument unchanged.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = (RootNavigationDispatcher) scope.getInstance(RootNavigationDispatcher.class);
    RootSmartRouter param2 = (RootSmartRouter) scope.getInstance(RootSmartRouter.class);
    ResumeListPaginationFeature param3 = (ResumeListPaginationFeature) scope.getInstance(ResumeListPaginationFeature.class);
    // Building this dispatcher, per TechSupportDispatcher__Factory, again requests
    // RootNavigationDispatcher and AppFeatureConfig from the same scope, alongside
    // ContextProvider, SupportInfo and DeviceInfo.
    TechSupportDispatcher param4 = (TechSupportDispatcher) scope.getInstance(TechSupportDispatcher.class);
    ApplicantAuthInteractor param5 = (ApplicantAuthInteractor) scope.getInstance(ApplicantAuthInteractor.class);
    UserInteractor param6 = (UserInteractor) scope.getInstance(UserInteractor.class);
    AppFeatureConfig param7 = (AppFeatureConfig) scope.getInstance(AppFeatureConfig.class);
    return new BeldeLiaInfoFeatureDepsImpl(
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
    // Returning false tells Toothpick not to keep the built instance, so each injection of
    // BeldeLiaInfoFeatureDepsImpl gets a new one.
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
