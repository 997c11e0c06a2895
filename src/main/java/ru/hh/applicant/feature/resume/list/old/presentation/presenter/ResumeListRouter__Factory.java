/*
 * Toothpick factory for the list's router, which the presenter's factory requests. Each presenter
 * built therefore gets its own router, with three dependencies taken from the requesting scope or
 * its parents.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.presenter;

import resumelist.ResumeRouterSource;
import ru.hh.applicant.core.model.search.creator.SearchCreator;
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds ResumeListRouter from its scope; unscoped, so each request gets a new one.
 */
public final class ResumeListRouter__Factory implements Factory<ResumeListRouter> {
  @Override
  public ResumeListRouter createInstance(Scope scope) {
    // Every lookup below goes through the target scope, which here is the scope passed in.
    scope = getTargetScope(scope);
    // The same ResumeRouterSource type the fragment uses in openResume; which instance each gets
    // depends on the scope's binding.
    ResumeRouterSource routerSource = scope.getInstance(ResumeRouterSource.class);
    SearchCreator searchCreator = scope.getInstance(SearchCreator.class);
    ResumeListAnalytics analytics = scope.getInstance(ResumeListAnalytics.class);
    return new ResumeListRouter(routerSource, searchCreator, analytics);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
