/*
 * Builds ApplicantProfileDepsImpl for Toothpick from nine collaborators resolved in the given
 * scope. These are the applicant auth and user interactors, root navigation, the language, area,
 * metro, dictionary and country interactors, and the citizenship feature API. createInstance
 * resolves every one before the constructor runs, so a single unavailable type stops creation
 * entirely. With all annotation flags false, the instance is not tied to a scope.
 */
package ru.hh.android._mediator.profile;

import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor;
import ru.hh.shared.core.dictionaries.domain.interactor.CountryInteractor;
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor;
import ru.hh.shared.core.dictionaries.domain.interactor.LanguageInteractor;
import ru.hh.shared.core.dictionaries.domain.interactor.MetroInteractor;
import ru.hh.shared.feature.suggestions.citizenship.facade.CitizenshipFeatureApi;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicantProfileDepsImpl__Factory implements Factory<ApplicantProfileDepsImpl> {
  @Override
  public ApplicantProfileDepsImpl createInstance(Scope scope) {
    // All nine lookups go through this scope, which getTargetScope returns unchanged.
    Scope targetScope = getTargetScope(scope);
    // The lookup order can change freely, because the constructor call below depends only on
    // argument positions.
    ApplicantAuthInteractor applicantAuthInteractor = targetScope.getInstance(ApplicantAuthInteractor.class);
    LanguageInteractor languageInteractor = targetScope.getInstance(LanguageInteractor.class);
    UserInteractor userInteractor = targetScope.getInstance(UserInteractor.class);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    AreaInteractor areaInteractor = targetScope.getInstance(AreaInteractor.class);
    MetroInteractor metroInteractor = targetScope.getInstance(MetroInteractor.class);
    DictionaryInteractor dictionaryInteractor = targetScope.getInstance(DictionaryInteractor.class);
    CountryInteractor countryInteractor = targetScope.getInstance(CountryInteractor.class);
    CitizenshipFeatureApi citizenshipFeatureApi = targetScope.getInstance(CitizenshipFeatureApi.class);
    // The nine values are passed by position in the constructor's order, from the auth interactor
    // first to the citizenship API last.
    return new ApplicantProfileDepsImpl(applicantAuthInteractor, languageInteractor, userInteractor, rootNavigationDispatcher, areaInteractor, metroInteractor, dictionaryInteractor, countryInteractor, citizenshipFeatureApi);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the caller's scope lets the dictionary interactors come from whatever scope requests
    // the profile dependencies.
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
}
