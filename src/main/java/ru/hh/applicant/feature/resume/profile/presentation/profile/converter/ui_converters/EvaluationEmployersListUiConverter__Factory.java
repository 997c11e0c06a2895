/*
 * Supplies EvaluationEmployersListUiConverter to Toothpick by resolving its single
 * CompanyReviewsSource dependency from the requesting scope. All annotation flags are false, so
 * each request builds a new converter.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters;

import resumedeps.CompanyReviewsSource;

import toothpick.Factory;
import toothpick.Scope;

public final class EvaluationEmployersListUiConverter__Factory implements Factory<EvaluationEmployersListUiConverter> {
  @Override
  public EvaluationEmployersListUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CompanyReviewsSource companyReviewsSource = targetScope.getInstance(CompanyReviewsSource.class);
    return new EvaluationEmployersListUiConverter(companyReviewsSource);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The incoming scope is used as is, so the CompanyReviewsSource comes from the caller's scope
    // or one of its parents.
    return scope;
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
