/*
 * Builds ResumeInteractor for toothpick by resolving nineteen dependencies from the given scope
 * and passing them to the constructor in a single call. The scope is used unchanged, and each of
 * the five flag methods returns false.
 */
package ru.hh.applicant.feature.resume.profile.interactor;

import resume.screen2.ResumeEventSource;
import resume.screen2.ResumeRouter;

import resumedeps.CompanyReviewsSource;

import marker.ResumeConditionsSource;

import theme.ResumeProfileHhtmLabelSource;

import deps.ApplicantServicesDeps;

import ru.hh.applicant.core.model.profile.ResumeProfileParams;
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics;
import ru.hh.applicant.feature.resume.core.logic.data.ResumeRenewalAfterEditResumePrefsStorage;
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogInteractor;
import ru.hh.applicant.feature.resume.core.logic.domain.ResumeAuditDialogPrefStorage;
import ru.hh.applicant.feature.resume.core.logic.domain.repository.BrileVoRepository;
import ru.hh.applicant.feature.resume.core.network.repository.resume.ResumeRepository;
import ru.hh.applicant.feature.resume.core.profile.base_ui.EvaluationEmployersListInteractor;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.applicant.feature.resume.profile.presentation.utils.ResumeUrlParser;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeInteractor__Factory implements Factory<ResumeInteractor> {
  @Override
  public ResumeInteractor createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so every lookup below runs where the request came
    // from, with toothpick able to search that scope's parents.
    Scope targetScope = getTargetScope(scope);
    // Lookups run left to right in argument order, and each position must match the constructor's
    // parameter list. If any type cannot be resolved, the exception ends creation and no
    // ResumeInteractor is returned. ResumeProfileParams is also looked up here, so the interactor
    // receives whatever params the scope holds.
    return new ResumeInteractor(targetScope.getInstance(ResumeRouter.class), targetScope.getInstance(ResumeEventSource.class), targetScope.getInstance(ResumeProfileParams.class), targetScope.getInstance(ResumeUrlParser.class), targetScope.getInstance(CountryCodeRepository.class), targetScope.getInstance(EvaluationEmployersListInteractor.class), targetScope.getInstance(CompanyReviewsSource.class), targetScope.getInstance(FullResumeInfoStore.class), targetScope.getInstance(ResumeProfileHhtmLabelSource.class), targetScope.getInstance(ResumeAuditDialogPrefStorage.class), targetScope.getInstance(ResumeAuditDialogInteractor.class), targetScope.getInstance(ResumeRenewalAfterEditResumePrefsStorage.class), targetScope.getInstance(ResumeRouter.class), targetScope.getInstance(BrileVoRepository.class), targetScope.getInstance(ResumeConditionsSource.class), targetScope.getInstance(ResumeRepository.class), targetScope.getInstance(ResumeProfileAnalytics.class), targetScope.getInstance(ResumeListPaginationFeature.class), targetScope.getInstance(ApplicantServicesDeps.class));
  }

  /**
   * With all flags false, this factory marks the class neither singleton nor releasable; any
   * sharing of one instance has to come from how the type is bound.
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
   * Returning the argument means creation stays in the requesting scope, which matches
   * hasScopeAnnotation reporting false.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
