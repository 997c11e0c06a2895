/*
 * Toothpick factory, in Java, that builds ActionCardsDepsImpl from nine dependencies looked up in
 * the target scope. Among them are the resume list pagination, the root UI state storage, the auth
 * and user interactors, the evaluation list store and the feature config. The factory declares no
 * scope, singleton or releasable annotation, so it caches nothing and each createInstance call
 * yields a new instance in the scope that asked.
 */
package ru.hh.android._mediator.action_cards;

import appconfig.AppFeatureConfig;
import ru.hh.android._mediator.setka.SetkaPromotionServiceImpl;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.feature.root.storage.RootUiStateStorage;
import ru.hh.android.source.ApplicantRoleTypeSource;
import ru.hh.applicant.core.feedback.store.evaluation_list.feature.EvaluationListStore;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class ActionCardsDepsImpl__Factory implements Factory<ActionCardsDepsImpl> {
  @Override public ActionCardsDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      ResumeListPaginationFeature param1 = scopeOfTheClassToInstantiate.getInstance(ResumeListPaginationFeature.class);
      RootUiStateStorage param2 = scopeOfTheClassToInstantiate.getInstance(RootUiStateStorage.class);
      ApplicantAuthInteractor param3 = scopeOfTheClassToInstantiate.getInstance(ApplicantAuthInteractor.class);
      UserInteractor param4 = scopeOfTheClassToInstantiate.getInstance(UserInteractor.class);
      CountryCodeRepository param5 = scopeOfTheClassToInstantiate.getInstance(CountryCodeRepository.class);
      EvaluationListStore param6 = scopeOfTheClassToInstantiate.getInstance(EvaluationListStore.class);
      ApplicantRoleTypeSource param7 = scopeOfTheClassToInstantiate.getInstance(ApplicantRoleTypeSource.class);
      AppFeatureConfig param8 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      SetkaPromotionServiceImpl param9 = scopeOfTheClassToInstantiate.getInstance(SetkaPromotionServiceImpl.class);
      // Arguments go by position, so param1 to param9 must follow ActionCardsDepsImpl's
      // constructor parameter order; a change to that constructor needs the same change here.
      return new ActionCardsDepsImpl(param1, param2, param3, param4, param5, param6, param7, param8, param9);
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
