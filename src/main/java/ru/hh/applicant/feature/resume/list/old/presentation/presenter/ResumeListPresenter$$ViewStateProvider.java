package ru.hh.applicant.feature.resume.list.old.presentation.presenter;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;
import ru.hh.applicant.feature.resume.list.old.presentation.view.ResumeListViewState;

/**
 * Moxy's link from ResumeListPresenter to its view state: Moxy looks this class up by name when
 * the presenter is created.
 */
public class ResumeListPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<?> getViewState() {
    return new ResumeListViewState();
  }
}
