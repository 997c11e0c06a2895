package ru.hh.applicant.feature.resume.open_create.presentation.presenter;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;
import ru.hh.applicant.feature.resume.open_create.presentation.view.OpenCreateResumeViewState;

/**
 * Moxy's link from OpenCreateResumePresenter to its view state: Moxy looks this class up by name
 * when the presenter is created.
 */
public class OpenCreateResumePresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<?> getViewState() {
    return new OpenCreateResumeViewState();
  }
}
