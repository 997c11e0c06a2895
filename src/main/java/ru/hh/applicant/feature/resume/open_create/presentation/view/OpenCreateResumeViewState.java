/*
 * Moxy view state that implements OpenCreateResumeView by wrapping each call in a ViewCommand. It
 * registers the command in the queue, forwards the call to every attached view and then marks the
 * command applied. The strategy given to each command decides what the queue keeps for views that
 * attach later: progress uses AddToEndSingleStrategy, and the three error calls use
 * OneExecutionStateStrategy.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class OpenCreateResumeViewState extends MvpViewState<OpenCreateResumeView> implements OpenCreateResumeView {
    @Override
    public void showLoadError() {
        ShowServerErrorCommand showLoadErrorCommand = new ShowServerErrorCommand();
        viewCommands.beforeApply(showLoadErrorCommand);

        // With no view attached the method returns before afterApply, so a one-execution error
        // stays queued and is delivered once a view attaches.
        if (hasNotView()) return;
        for (OpenCreateResumeView view : views) {
            view.showLoadError();
        }

        viewCommands.afterApply(showLoadErrorCommand);
    }

    @Override
    public void showMaxCountError(int maxCount) {
        ShowMaxResumeCountErrorCommand showMaxCountErrorCommand = new ShowMaxResumeCountErrorCommand(maxCount);
        viewCommands.beforeApply(showMaxCountErrorCommand);

        if (hasNotView()) return;
        for (OpenCreateResumeView view : views) {
            view.showMaxCountError(maxCount);
        }

        viewCommands.afterApply(showMaxCountErrorCommand);
    }

    @Override
    public void setProgressVisible(boolean inProgress) {
        // Repeated calls do not pile up: the single strategy keeps only the latest progress
        // command, so calling true and then false replays just false to a new view.
        ToggleProgressCommand setProgressVisibleCommand = new ToggleProgressCommand(inProgress);
        viewCommands.beforeApply(setProgressVisibleCommand);

        if (hasNotView()) return;
        for (OpenCreateResumeView view : views) {
            view.setProgressVisible(inProgress);
        }

        viewCommands.afterApply(setProgressVisibleCommand);
    }

    @Override
    public void showSaveError() {
        ShowNoInternetConnectionErrorCommand showSaveErrorCommand = new ShowNoInternetConnectionErrorCommand();
        viewCommands.beforeApply(showSaveErrorCommand);

        if (hasNotView()) return;
        for (OpenCreateResumeView view : views) {
            view.showSaveError();
        }

        viewCommands.afterApply(showSaveErrorCommand);
    }

    /**
     * Holds the flag so the command can be replayed later to a view that was not attached when
     * setProgressVisible ran.
     */
    public class ToggleProgressCommand extends ViewCommand<OpenCreateResumeView> {
        public final boolean inProgress;

        ToggleProgressCommand(boolean inProgress) {
            super("toggleProgress", AddToEndSingleStrategy.class);
            this.inProgress = inProgress;
        }

        @Override
        public void apply(OpenCreateResumeView view) {
            view.setProgressVisible(inProgress);
        }
    }

    public class ShowMaxResumeCountErrorCommand extends ViewCommand<OpenCreateResumeView> {
        public final int maxResumeCount;

        ShowMaxResumeCountErrorCommand(int maxResumeCount) {
            // The one-execution strategy drops the command after it reaches views, so a view
            // attaching later does not see the max-count error again.
            super("showMaxResumeCountError", OneExecutionStateStrategy.class);
            this.maxResumeCount = maxResumeCount;
        }

        @Override
        public void apply(OpenCreateResumeView view) {
            view.showMaxCountError(maxResumeCount);
        }
    }

    public class ShowNoInternetConnectionErrorCommand extends ViewCommand<OpenCreateResumeView> {
        /**
         * Has no payload; apply forwards to showSaveError, which is the method whose calls this
         * command records.
         */
        ShowNoInternetConnectionErrorCommand() {
            super("showNoInternetConnectionError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenCreateResumeView view) {
            view.showSaveError();
        }
    }

    public class ShowServerErrorCommand extends ViewCommand<OpenCreateResumeView> {
        ShowServerErrorCommand() {
            super("showServerError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(OpenCreateResumeView view) {
            view.showLoadError();
        }
    }
}
