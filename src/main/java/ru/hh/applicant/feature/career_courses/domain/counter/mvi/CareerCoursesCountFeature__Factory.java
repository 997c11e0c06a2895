/*
 * Tells Toothpick how to build CareerCoursesCountFeature from the repository and the schedulers
 * provider found in the requesting scope. Every annotation flag is false, so no scope or singleton
 * keeps the feature.
 */
package ru.hh.applicant.feature.career_courses.domain.counter.mvi;

import toothpick.Factory;
import toothpick.Scope;

public final class CareerCoursesCountFeature__Factory implements Factory<CareerCoursesCountFeature> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
  public CareerCoursesCountFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Looked up in the feature's constructor order: the repository first, the schedulers provider
    // second.
    ru.hh.applicant.feature.career_courses.data.CareerCoursesRepository p0 = targetScope.getInstance(ru.hh.applicant.feature.career_courses.data.CareerCoursesRepository.class);
    ru.hh.shared.core.rx.SchedulersProvider p1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider.class);
    // The feature's bootstrapper emits Load, so each instance made here starts its own one-course
    // request for the count.
    return new CareerCoursesCountFeature(p0, p1);
  }
}
