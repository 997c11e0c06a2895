package ru.hh.applicant.feature.home.tabs.profile;

import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's link from ProfileTabContainerPresenter to its view state: Moxy looks this class up by name
 * when the presenter is created.
 */
public class ProfileTabContainerPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<?> getViewState() {
    return new ProfileTabContainerViewState();
  }
}
