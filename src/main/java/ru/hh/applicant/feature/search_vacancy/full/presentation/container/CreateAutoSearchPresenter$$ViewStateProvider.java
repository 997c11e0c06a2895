package ru.hh.applicant.feature.search_vacancy.full.presentation.container;

import callbacks.SearchContainerCallbacksState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/**
 * Moxy's link from CreateAutoSearchPresenter to its view state: Moxy looks this class up by name
 * when the presenter is created.
 */
public class CreateAutoSearchPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<?> getViewState() {
    return new SearchContainerCallbacksState();
  }
}
