/*
 * Toothpick factory that makes a new OpenCreateResumePresenter on each createInstance call from
 * four scope lookups: a SyneVoNavigator, an event source, an interactor and a schedulers provider.
 * The scope passed in is used as is and every annotation flag is false, so the presenter is
 * neither cached nor tied to a named scope.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.presenter;

import toothpick.Factory;
import toothpick.Scope;

import resume.wizard.nav.SyneVoNavigator;

public final class OpenCreateResumePresenter__Factory implements Factory<OpenCreateResumePresenter> {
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
  public ru.hh.applicant.feature.resume.open_create.presentation.presenter.OpenCreateResumePresenter createInstance(
      Scope scope) {
    // Lookups run in the order of the constructor parameters. The navigator comes first here,
    // whereas OpenCreateResumeNoUiAlrorixViewModel__Factory asks for it fourth, since each factory
    // follows its own constructor.
    Scope targetScope = getTargetScope(scope);
    SyneVoNavigator syneVoNavigator0 = targetScope.getInstance(SyneVoNavigator.class);
    ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeEventSource openCreateResumeEventSource1 = targetScope.getInstance(ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeEventSource.class);
    ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeInteractor openCreateResumeInteractor2 = targetScope.getInstance(ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeInteractor.class);
    ru.hh.shared.core.rx.SchedulersProvider schedulersProvider3 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider.class);
    return new OpenCreateResumePresenter(syneVoNavigator0, openCreateResumeEventSource1, openCreateResumeInteractor2, schedulersProvider3);
  }
}
