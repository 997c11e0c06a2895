/*
 * Toothpick factory whose flags all report false, so it asks for no scope, singleton or release
 * handling, and whose target scope is the caller's own.
 */
package ru.hh.android._mediator.resume.key_skills;

import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates ResumeKeySkillsDepsImpl from the navigation dispatcher, the resume store and the resume
 * list, all resolved from the scope that asks for it.
 */
public final class ResumeKeySkillsDepsImpl__Factory implements Factory<ResumeKeySkillsDepsImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public ResumeKeySkillsDepsImpl createInstance(Scope scope) {
    // Reassigning the parameter keeps the three lookups below on the target scope; since
    // getTargetScope returns its argument, that is the requesting scope.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = (RootNavigationDispatcher) scope.getInstance(RootNavigationDispatcher.class);
    FullResumeInfoStore param2 = (FullResumeInfoStore) scope.getInstance(FullResumeInfoStore.class);
    ResumeListPaginationFeature param3 = (ResumeListPaginationFeature) scope.getInstance(ResumeListPaginationFeature.class);
    // Arguments go in the constructor's order: dispatcher, store, then the pagination feature.
    return new ResumeKeySkillsDepsImpl(
       param1
      , param2
      , param3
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

  /**
   * False here means the instance is not tied to a named scope.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
