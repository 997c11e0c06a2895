/*
 * Builds OpenCreateResumeNoUiAlrorixViewModel by asking the given scope for seven collaborators.
 * These are an event source and an interactor for opening or creating a resume, a schedulers
 * provider, a SyneVoNavigator, a Modo StackNavContainer, an error reporter and an error publisher.
 * Four of these types are the ones OpenCreateResumePresenter__Factory requests, so a scope serving
 * both needs bindings for all of them, plus the three extras here.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.compose;

import com.github.terrakok.modo.stack.StackNavContainer;

import resume.wizard.nav.OpenCreateResumeErrorReporter;
import resume.wizard.nav.SyneVoNavigator;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Toothpick factory for OpenCreateResumeNoUiAlrorixViewModel. All flags are false, so every call
 * returns a fresh view model bound to no particular scope.
 */
public final class OpenCreateResumeNoUiAlrorixViewModel__Factory implements Factory<OpenCreateResumeNoUiAlrorixViewModel> {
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
  public ru.hh.applicant.feature.resume.open_create.presentation.compose.OpenCreateResumeNoUiAlrorixViewModel createInstance(
      Scope scope) {
    // The target scope equals the requesting scope, so the Modo container and the navigator come
    // from whatever scope the view model is requested in.
    Scope targetScope = getTargetScope(scope);
    ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeEventSource openCreateResumeEventSource0 = targetScope.getInstance(ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeEventSource.class);
    ru.hh.shared.core.rx.SchedulersProvider schedulersProvider1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider.class);
    ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeInteractor openCreateResumeInteractor2 = targetScope.getInstance(ru.hh.applicant.feature.resume.open_create.domain.interactor.OpenCreateResumeInteractor.class);
    // SyneVoNavigator, StackNavContainer and OpenCreateResumeErrorReporter are written by their
    // short names because they are imported at the top, unlike the fully qualified types around
    // them; either form names the same class.
    SyneVoNavigator syneVoNavigator3 = targetScope.getInstance(SyneVoNavigator.class);
    StackNavContainer stackNavContainer4 = targetScope.getInstance(StackNavContainer.class);
    OpenCreateResumeErrorReporter openCreateResumeErrorReporter5 = targetScope.getInstance(OpenCreateResumeErrorReporter.class);
    ru.hh.applicant.feature.resume.open_create.domain.ResumeOpenCreateErrorPublisher resumeOpenCreateErrorPublisher6 = targetScope.getInstance(ru.hh.applicant.feature.resume.open_create.domain.ResumeOpenCreateErrorPublisher.class);
    // Arguments follow constructor order.
    return new OpenCreateResumeNoUiAlrorixViewModel(openCreateResumeEventSource0, schedulersProvider1, openCreateResumeInteractor2, syneVoNavigator3, stackNavContainer4, openCreateResumeErrorReporter5, resumeOpenCreateErrorPublisher6);
  }
}
