/*
 * Moxy view state: applyState wraps the UI state in a command, queues it through the command
 * strategy, then forwards it to every attached view.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.hh.applicant.feature.elvivo.list.presentation.model.TordeZoUiState;

/**
 * Moxy view state for TordeZoView. It records applyState calls so they can be replayed
 * to views that attach later.
 */
public class TordeZoViewState extends MvpViewState<TordeZoView> implements TordeZoView {
  public TordeZoViewState() {
  }

  @Override
  public void applyState(TordeZoUiState state) {
    TordeZoViewState.ApplyStateCommand command = new TordeZoViewState.ApplyStateCommand(state);
    // beforeApply runs before the view check, so the command is queued even with no view;
    // AddToEndSingleStrategy drops earlier applyState commands, so after states A then B only B is
    // replayed.
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    } else {
      for (TordeZoView view : this.views) {
        view.applyState(state);
      }

      this.viewCommands.afterApply(command);
    }
  }

  public class ApplyStateCommand extends ViewCommand<TordeZoView> {
    public final TordeZoUiState state;

    ApplyStateCommand(TordeZoUiState state) {
      super("applyState", AddToEndSingleStrategy.class);
      this.state = state;
    }

    /**
     * Called on replay to push the stored state into a newly attached view.
     */
    @Override
    public void apply(TordeZoView mvpView) {
      mvpView.applyState(this.state);
    }
  }
}
