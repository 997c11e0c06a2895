/*
 * Builds ResumeProfileActor for toothpick by resolving seventeen dependencies from the scope it is
 * given and calling the constructor with them. Each flag method returns false.
 */
package ru.hh.applicant.feature.resume.profile.interactor.feature;

import resume.screen2.ResumeEventSource;
import resume.screen2.ResumeRouter;

import resumedeps.CompanyReviewsSource;

import marker.ResumeConditionsSource;

import theme.ResumeProfileHhtmLabelSource;

import deps.ApplicantServicesDeps;

import io.reactivex.Scheduler;

import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics;
import ru.hh.applicant.feature.resume.core.logic.data.ResumeRenewalAfterEditResumePrefsStorage;
import ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository;
import ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository;
import ru.hh.applicant.feature.resume.core.profile.base_ui.EvaluationEmployersListInteractor;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.applicant.feature.resume.profile.presentation.utils.ResumeUrlParser;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeProfileActor__Factory implements Factory<ResumeProfileActor> {
  @Override
  public ResumeProfileActor createInstance(Scope scope) {
    // getTargetScope returns the scope it receives, so the lookups below use the requester's
    // bindings and toothpick's search through parent scopes.
    Scope targetScope = getTargetScope(scope);
    // Arguments are positional and resolve left to right; the io.reactivex Scheduler arguments
    // fill the fourth and fifth constructor slots, after ResumeConditionsSource. The other types
    // match the ProfileResumeFeature factory, except that ResumeProfileParams is not requested
    // here. If any lookup throws, no actor is created.
    return new ResumeProfileActor(targetScope.getInstance(ResumeEventSource.class), targetScope.getInstance(ResumeRepository.class), targetScope.getInstance(ResumeConditionsSource.class), targetScope.getInstance(Scheduler.class), targetScope.getInstance(Scheduler.class), targetScope.getInstance(ResumeProfileAnalytics.class), targetScope.getInstance(ResumeUrlParser.class), targetScope.getInstance(ResumeListPaginationFeature.class), targetScope.getInstance(CountryCodeRepository.class), targetScope.getInstance(BrileVoRepository.class), targetScope.getInstance(ResumeRenewalAfterEditResumePrefsStorage.class), targetScope.getInstance(ResumeRouter.class), targetScope.getInstance(EvaluationEmployersListInteractor.class), targetScope.getInstance(CompanyReviewsSource.class), targetScope.getInstance(FullResumeInfoStore.class), targetScope.getInstance(ResumeProfileHhtmLabelSource.class), targetScope.getInstance(ApplicantServicesDeps.class));
  }

  /**
   * With every flag false, the factory asks toothpick for no singleton instance and no release
   * handling of the actor.
   */
  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public boolean hasScopeAnnotation() {
      return false;
  }

  /**
   * The scope passes through untouched, so no annotation redirects creation to another scope.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
