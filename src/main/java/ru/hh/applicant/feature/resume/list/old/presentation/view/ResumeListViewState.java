/*
 * Moxy view state standing between ResumeListPresenter and the fragment. The presenter calls these
 * ResumeListView methods, and each wraps its arguments in a command, queues it, forwards it to
 * every attached view, then lets its strategy finish. With no view attached a method returns right
 * after queuing, so the command waits for the next view. showState, showBadge and
 * setMessageVisible keep only their latest call and replay on every attach. Loading, navigation,
 * toasts and dialogs run once and are then dropped.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.view;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import resumelistmodel.ResumeListScreenState;
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams;

/**
 * Moxy view state of the old resume list. Each method records a command before passing it to the
 * attached views; a view that attaches later gets the commands replayed by each one's strategy.
 */
public class ResumeListViewState extends MvpViewState<ResumeListView> implements ResumeListView {
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // beforeApply comes first, so the command is queued even when no view is attached and the
        // method returns early.
        viewCommands.beforeApply(showLoadingCommand);

        // With no view the method stops here and afterApply never runs. The one-shot command stays
        // queued and runs once when a view attaches.
        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.showLoading();
        }

        // For a one-shot command, afterApply removes it from the queue, so a view attaching later
        // does not see it again.
        viewCommands.afterApply(showLoadingCommand);
    }

    @Override
    public void showState(ResumeListScreenState state) {
        ShowStateCommand showStateCommand = new ShowStateCommand(state);
        // The strategy drops any earlier showState command. For example, showState(Loading) then
        // showState(Loaded) with no view leave only the Loaded command, so the next view draws
        // just that.
        viewCommands.beforeApply(showStateCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.showState(state);
        }

        viewCommands.afterApply(showStateCommand);
    }

    @Override
    public void openResume(String resumeId) {
        OpenResumeCommand openResumeCommand = new OpenResumeCommand(resumeId);
        // Navigation is one-shot: if queued while no view is attached, it opens the resume once on
        // the next attach and not again.
        viewCommands.beforeApply(openResumeCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.openResume(resumeId);
        }

        viewCommands.afterApply(openResumeCommand);
    }

    @Override
    public void showToast(String message) {
        ShowToastCommand showToastCommand = new ShowToastCommand(message);
        // A toast queued with no view is shown once, on the next attach.
        viewCommands.beforeApply(showToastCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.showToast(message);
        }

        viewCommands.afterApply(showToastCommand);
    }

    @Override
    public void showBadge(int badge) {
        ShowBadgeCommand showBadgeCommand = new ShowBadgeCommand(badge);
        // Only the latest count is kept: showBadge(2) then showBadge(5) replays just 5.
        viewCommands.beforeApply(showBadgeCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.showBadge(badge);
        }

        viewCommands.afterApply(showBadgeCommand);
    }

    @Override
    public void showActionDialog(ActionBottomSheetDialogParams.ButtonAction dialogParams) {
        ShowActionDialogCommand showActionDialogCommand = new ShowActionDialogCommand(dialogParams);
        // The sheet is one-shot, so a view recreated after it was shown does not get it from
        // replay.
        viewCommands.beforeApply(showActionDialogCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.showActionDialog(dialogParams);
        }

        viewCommands.afterApply(showActionDialogCommand);
    }

    @Override
    public void hideDialog() {
        HideDialogCommand hideDialogCommand = new HideDialogCommand();
        // A hide issued with no view also waits in the queue and replays in queue order. A sheet
        // and a hide both queued while detached therefore show and then close on the next attach.
        viewCommands.beforeApply(hideDialogCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.hideDialog();
        }

        viewCommands.afterApply(hideDialogCommand);
    }

    @Override
    public void setMessageVisible(String message, boolean show) {
        SetMessageVisibleCommand setMessageVisibleCommand = new SetMessageVisibleCommand(message, show);
        // The message and its flag travel together. A later call replaces the earlier command in
        // the queue, whatever its message.
        viewCommands.beforeApply(setMessageVisibleCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.setMessageVisible(message, show);
        }

        viewCommands.afterApply(setMessageVisibleCommand);
    }

    @Override
    public void showMergeRequiredDialog() {
        ShowMergeRequiredDialogCommand showMergeRequiredDialogCommand = new ShowMergeRequiredDialogCommand();
        // Like the promote dialog, this is one-shot: it shows on the current view or, if none,
        // once on the next attach.
        viewCommands.beforeApply(showMergeRequiredDialogCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.showMergeRequiredDialog();
        }

        viewCommands.afterApply(showMergeRequiredDialogCommand);
    }

    @Override
    public void showPromoteDialog() {
        ShowPromoteDialogCommand showPromoteDialogCommand = new ShowPromoteDialogCommand();
        viewCommands.beforeApply(showPromoteDialogCommand);

        if (hasNotView()) return;
        for (ResumeListView view : views) {
            view.showPromoteDialog();
        }

        viewCommands.afterApply(showPromoteDialogCommand);
    }

    public class ShowLoadingCommand extends ViewCommand<ResumeListView> {
        ShowLoadingCommand() {
            // The first constructor argument is the command's tag and the second its strategy.
            // Loading is one-shot, so a view attached later does not get the spinner from replay;
            // the replayed showState hides it.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResumeListView view) {
            view.showLoading();
        }
    }

    public class ShowStateCommand extends ViewCommand<ResumeListView> {
        /**
         * The state object is kept on the command, so replay draws exactly what the presenter
         * sent.
         */
        public final ResumeListScreenState state;

        ShowStateCommand(ResumeListScreenState state) {
            // AddToEndSingle removes any queued command of this type before adding this one at the
            // end.
            super("showState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(ResumeListView view) {
            view.showState(state);
        }
    }

    public class OpenResumeCommand extends ViewCommand<ResumeListView> {
        public final String resumeId;

        OpenResumeCommand(String resumeId) {
            super("openResume", OneExecutionStateStrategy.class);
            this.resumeId = resumeId;
        }

        @Override
        public void apply(ResumeListView view) {
            view.openResume(resumeId);
        }
    }

    public class ShowToastCommand extends ViewCommand<ResumeListView> {
        public final String message;

        ShowToastCommand(String message) {
            super("showToast", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ResumeListView view) {
            view.showToast(message);
        }
    }

    public class ShowBadgeCommand extends ViewCommand<ResumeListView> {
        public final int badge;

        ShowBadgeCommand(int badge) {
            // The badge uses the same keep-latest strategy as showState.
            super("showBadge", AddToEndSingleStrategy.class);
            this.badge = badge;
        }

        @Override
        public void apply(ResumeListView view) {
            view.showBadge(badge);
        }
    }

    public class ShowActionDialogCommand extends ViewCommand<ResumeListView> {
        public final ActionBottomSheetDialogParams.ButtonAction dialogParams;

        ShowActionDialogCommand(ActionBottomSheetDialogParams.ButtonAction dialogParams) {
            super("showActionDialog", OneExecutionStateStrategy.class);
            this.dialogParams = dialogParams;
        }

        @Override
        public void apply(ResumeListView view) {
            view.showActionDialog(dialogParams);
        }
    }

    public class HideDialogCommand extends ViewCommand<ResumeListView> {
        HideDialogCommand() {
            super("hideDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResumeListView view) {
            view.hideDialog();
        }
    }

    public class SetMessageVisibleCommand extends ViewCommand<ResumeListView> {
        public final String message;
        public final boolean show;

        SetMessageVisibleCommand(String message, boolean show) {
            // Keep-latest, like showState: only the last message and flag survive for replay.
            super("setMessageVisible", AddToEndSingleStrategy.class);
            this.message = message;
            this.show = show;
        }

        @Override
        public void apply(ResumeListView view) {
            view.setMessageVisible(message, show);
        }
    }

    public class ShowMergeRequiredDialogCommand extends ViewCommand<ResumeListView> {
        ShowMergeRequiredDialogCommand() {
            super("showMergeRequiredDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResumeListView view) {
            view.showMergeRequiredDialog();
        }
    }

    public class ShowPromoteDialogCommand extends ViewCommand<ResumeListView> {
        ShowPromoteDialogCommand() {
            // Once applied, afterApply drops the command, so the dialog is not replayed to later
            // views.
            super("showPromoteDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ResumeListView view) {
            view.showPromoteDialog();
        }
    }
}
