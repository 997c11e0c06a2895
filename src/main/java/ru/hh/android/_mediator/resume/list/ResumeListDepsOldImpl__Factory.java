/*
 * Toothpick factory that builds ResumeListDepsOldImpl from ten dependencies taken from the scope
 * that asks for it: navigation dispatchers, user and auth interactors, schedulers, the evaluation
 * list store, the feature config and the artifact result publisher. All five annotation flags
 * report false.
 */
package ru.hh.android._mediator.resume.list;

import appconfig.AppFeatureConfig;
import ru.hh.android._mediator.artifacts.ArtifactResultPublisher;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher;
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher;
import ru.hh.android.navigation.PaymentNavigationDispatcher;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.rx.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ResumeListDepsOldImpl__Factory implements Factory<ResumeListDepsOldImpl> {
  @Override public ResumeListDepsOldImpl createInstance(Scope scope) {
    // The target scope is the requesting one, so every lookup below resolves against the caller's
    // bindings and the scopes above it.
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      RootNavigationDispatcher param1 = scopeOfTheClassToInstantiate.getInstance(RootNavigationDispatcher.class);
      UserInteractor param2 = scopeOfTheClassToInstantiate.getInstance(UserInteractor.class);
      ApplicantAuthInteractor param3 = scopeOfTheClassToInstantiate.getInstance(ApplicantAuthInteractor.class);
      PaymentNavigationDispatcher param4 = scopeOfTheClassToInstantiate.getInstance(PaymentNavigationDispatcher.class);
      ApplicantServiceLandingNavigationDispatcher param5 = scopeOfTheClassToInstantiate.getInstance(ApplicantServiceLandingNavigationDispatcher.class);
      SchedulersProvider param6 = scopeOfTheClassToInstantiate.getInstance(SchedulersProvider.class);
      EvaluationListStore param7 = scopeOfTheClassToInstantiate.getInstance(EvaluationListStore.class);
      AppFeatureConfig param8 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      ArtifactResultPublisher param9 = scopeOfTheClassToInstantiate.getInstance(ArtifactResultPublisher.class);
      BeldeLiaNavigationDispatcher param10 = scopeOfTheClassToInstantiate.getInstance(BeldeLiaNavigationDispatcher.class);
      // Arguments must stay in the constructor's order, with param1 to param10 matching the
      // lookups above one to one, so a new dependency needs both a new lookup and a new argument
      // here.
      return new ResumeListDepsOldImpl(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10);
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

  /**
   * With no singleton flag the factory does not mark its product to be kept, and createInstance
   * builds a new one on each call.
   */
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
