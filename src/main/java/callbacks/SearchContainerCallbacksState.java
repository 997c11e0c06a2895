/*
 * Stands between the container's presenters and its views. Each interface call is wrapped in a
 * command that holds its arguments, handed to the command queue, passed to every attached view,
 * then reported back to the queue. The command's strategy, fixed in its constructor, decides what
 * the queue keeps: default commands stay, and one-off commands leave once applied. A call made
 * while no view is attached is only queued.
 */
package callbacks;

import app.search.container.SearchContainerMessage;
import app.search.container.SearchContainerState;
import app.search.container.VacancyResultContainerMenuSettings;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import ru.hh.applicant.core.model.search.Search;
import ru.hh.applicant.core.model.search.SearchContextType;
import ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar.MainSearchPositionTextColor;

/**
 * Moxy view state of the search results container. Each call is recorded as a command before it goes to
 * the attached views; a view attached later gets the recorded commands by each command's strategy: the
 * last of each kind for the view's state, and the one-off ones only while they were not yet delivered.
 */
public class SearchContainerCallbacksState extends MvpViewState<SearchContainerCallbacks> implements SearchContainerCallbacks {

    /**
     * Each method here takes the same four steps in the same order; that order is what lets a call
     * survive while no view is attached.
     */
    @Override
    public void applyMenuSettings(VacancyResultContainerMenuSettings menuSettings) {
        ApplyMenuSettingsCommand command = new ApplyMenuSettingsCommand(menuSettings);
        // Queuing comes before the view check, so the call is kept even when no view is attached
        // yet; moving it after the return would lose it.
        viewCommands.beforeApply(command);
        // Returning here skips afterApply, so the queued command is not marked as applied and
        // waits for the next view.
        if (hasNotView()) return;
        // Every attached view gets the call directly, not through the command; with two views
        // attached both get it, and afterApply then runs once.
        for (SearchContainerCallbacks view : views) {
            view.applyMenuSettings(menuSettings);
        }
        // For this AddToEndSingle command afterApply leaves it queued, so the menu settings stay
        // available for a view that attaches later.
        viewCommands.afterApply(command);
    }

    @Override
    public void applyState(SearchContainerState state) {
        // A newer state command displaces the earlier one in the queue, so a view attaching later
        // sees only the latest container state, not the steps between.
        ApplyStateCommand command = new ApplyStateCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.applyState(state);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setBadgeCount(int count) {
        // Example: setBadgeCount(3) then setBadgeCount(5) with no view attached leaves one command
        // with count 5, and a view attaching then is set to 5 only.
        SetBadgeCountCommand command = new SetBadgeCountCommand(count);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.setBadgeCount(count);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setFavoriteState(boolean show) {
        // Favourite state and favourite visibility are separate commands, so each keeps its own
        // last value and setting one never drops the other.
        SetFavoriteStateCommand command = new SetFavoriteStateCommand(show);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.setFavoriteState(show);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setFavoriteVisible(boolean isVisible) {
        SetFavoriteVisibleCommand command = new SetFavoriteVisibleCommand(isVisible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.setFavoriteVisible(isVisible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateFavoriteButton(boolean hasPartTimes) {
        // A call with true, then one with false, leaves only the false command queued.
        UpdateFavoriteButtonCommand command = new UpdateFavoriteButtonCommand(hasPartTimes);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.updateFavoriteButton(hasPartTimes);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void updateProgress(SearchContainerMessage state) {
        // Progress is kept like state: the last message stays queued after delivery, so a
        // reattached view gets the last message given.
        UpdateProgressCommand command = new UpdateProgressCommand(state);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.updateProgress(state);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setToolbarTitle(String title, String subtitle, MainSearchPositionTextColor titleColor) {
        // All three arguments go into one command, so a replay restores title, subtitle and colour
        // together rather than piecemeal.
        SetToolbarTitleCommand command = new SetToolbarTitleCommand(title, subtitle, titleColor);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.setToolbarTitle(title, subtitle, titleColor);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSearchModeButton(SearchContextType searchContextType, String title, int iconRes) {
        // The mode button is kept as one command of three values; a later call with another
        // context type replaces it whole.
        ShowSearchModeButtonCommand command = new ShowSearchModeButtonCommand(searchContextType, title, iconRes);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.showSearchModeButton(searchContextType, title, iconRes);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void setBottomSheetExpanded(boolean isVisible) {
        SetBottomSheetExpandedCommand command = new SetBottomSheetExpandedCommand(isVisible);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.setBottomSheetExpanded(isVisible);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showSnack(String message) {
        // A one-off command: it is queued first like the rest, then removed by afterApply once the
        // attached views have shown it, so a reattaching view does not show the snack again.
        ShowSnackCommand command = new ShowSnackCommand(message);
        viewCommands.beforeApply(command);
        // With no view attached the snack stays queued, is shown by the first view that attaches,
        // and is then dropped.
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.showSnack(message);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onAutosearchRequested() {
        // The command carries no arguments and only records that the call happened; it runs once
        // on the views present or, failing them, on the next one to attach.
        OnAutosearchRequestedCommand command = new OnAutosearchRequestedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.onAutosearchRequested();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void onRetry() {
        // A retry asked for while no view is attached is not lost but waits in the queue for one.
        OnRetryCommand command = new OnRetryCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.onRetry();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showMapCoach(String title) {
        // The map coach is delivered once; a later attach does not show it again.
        ShowMapCoachCommand command = new ShowMapCoachCommand(title);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.showMapCoach(title);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void showActionSheet() {
        ShowActionSheetCommand command = new ShowActionSheetCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.showActionSheet();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void openSearchNameEditor(Search search) {
        OpenSearchNameEditorCommand command = new OpenSearchNameEditorCommand(search);
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.openSearchNameEditor(search);
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void hideBottomSheet() {
        // Hiding is one-off while setBottomSheetExpanded is kept, so once the hide has been
        // applied, a reattached view gets back only the last expanded value, not the hide.
        HideBottomSheetCommand command = new HideBottomSheetCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.hideBottomSheet();
        }
        viewCommands.afterApply(command);
    }

    @Override
    public void scheduleViewPosted() {
        // Like the other no-argument one-offs, each call needs a new command, since each one
        // leaves the queue after it runs.
        ScheduleViewPostedCommand command = new ScheduleViewPostedCommand();
        viewCommands.beforeApply(command);
        if (hasNotView()) return;
        for (SearchContainerCallbacks view : views) {
            view.scheduleViewPosted();
        }
        viewCommands.afterApply(command);
    }

    /**
     * Commands hold the call's arguments in public final fields and replay them through apply,
     * which the queue calls for a view attaching later.
     */
    public class ApplyMenuSettingsCommand extends ViewCommand<SearchContainerCallbacks> {
        public final VacancyResultContainerMenuSettings menuSettings;

        ApplyMenuSettingsCommand(VacancyResultContainerMenuSettings menuSettings) {
            // The tag and strategy are fixed here and must match the interface's annotation for
            // the method. This class reads no annotation, so changing one without the other
            // changes how the call is kept.
            super("applyMenuSettings", AddToEndSingleStrategy.class);
            this.menuSettings = menuSettings;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            // Replaying calls the same view method with the saved argument, so a later view sees
            // what the attached ones saw.
            view.applyMenuSettings(menuSettings);
        }
    }

    public class ApplyStateCommand extends ViewCommand<SearchContainerCallbacks> {
        public final SearchContainerState state;

        ApplyStateCommand(SearchContainerState state) {
            super("applyState", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.applyState(state);
        }
    }

    public class SetBadgeCountCommand extends ViewCommand<SearchContainerCallbacks> {
        /**
         * count is stored as given; no range is checked here, so zero or a negative number reaches
         * the view unchanged.
         */
        public final int count;

        SetBadgeCountCommand(int count) {
            super("setBadgeCount", AddToEndSingleStrategy.class);
            this.count = count;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.setBadgeCount(count);
        }
    }

    public class SetFavoriteStateCommand extends ViewCommand<SearchContainerCallbacks> {
        public final boolean show;

        SetFavoriteStateCommand(boolean show) {
            super("setFavoriteState", AddToEndSingleStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.setFavoriteState(show);
        }
    }

    public class SetFavoriteVisibleCommand extends ViewCommand<SearchContainerCallbacks> {
        public final boolean isVisible;

        SetFavoriteVisibleCommand(boolean isVisible) {
            super("setFavoriteVisible", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.setFavoriteVisible(isVisible);
        }
    }

    public class UpdateFavoriteButtonCommand extends ViewCommand<SearchContainerCallbacks> {
        public final boolean hasPartTimes;

        UpdateFavoriteButtonCommand(boolean hasPartTimes) {
            super("updateFavoriteButton", AddToEndSingleStrategy.class);
            this.hasPartTimes = hasPartTimes;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.updateFavoriteButton(hasPartTimes);
        }
    }

    public class UpdateProgressCommand extends ViewCommand<SearchContainerCallbacks> {
        /**
         * The field is named state but holds a SearchContainerMessage, the same value
         * updateProgress received.
         */
        public final SearchContainerMessage state;

        UpdateProgressCommand(SearchContainerMessage state) {
            super("updateProgress", AddToEndSingleStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.updateProgress(state);
        }
    }

    public class SetToolbarTitleCommand extends ViewCommand<SearchContainerCallbacks> {
        public final String title;
        public final String subtitle;
        public final MainSearchPositionTextColor titleColor;

        SetToolbarTitleCommand(String title, String subtitle, MainSearchPositionTextColor titleColor) {
            super("setToolbarTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.subtitle = subtitle;
            this.titleColor = titleColor;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.setToolbarTitle(title, subtitle, titleColor);
        }
    }

    public class ShowSearchModeButtonCommand extends ViewCommand<SearchContainerCallbacks> {
        public final SearchContextType searchContextType;
        public final String title;
        public final int iconRes;

        ShowSearchModeButtonCommand(SearchContextType searchContextType, String title, int iconRes) {
            super("showSearchModeButton", AddToEndSingleStrategy.class);
            this.searchContextType = searchContextType;
            this.title = title;
            this.iconRes = iconRes;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.showSearchModeButton(searchContextType, title, iconRes);
        }
    }

    /**
     * Its isVisible is the value a reattached view gets back, since this command stays queued
     * after it runs.
     */
    public class SetBottomSheetExpandedCommand extends ViewCommand<SearchContainerCallbacks> {
        public final boolean isVisible;

        SetBottomSheetExpandedCommand(boolean isVisible) {
            super("setBottomSheetExpanded", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.setBottomSheetExpanded(isVisible);
        }
    }

    /**
     * From here on every command is one-off, built with OneExecutionStateStrategy to match the
     * annotated methods from showSnack down.
     */
    public class ShowSnackCommand extends ViewCommand<SearchContainerCallbacks> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.showSnack(message);
        }
    }

    /**
     * Commands without arguments have no fields; each instance stands for one call.
     */
    public class OnAutosearchRequestedCommand extends ViewCommand<SearchContainerCallbacks> {

        OnAutosearchRequestedCommand() {
            super("onAutosearchRequested", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.onAutosearchRequested();
        }
    }

    public class OnRetryCommand extends ViewCommand<SearchContainerCallbacks> {

        /**
         * One-off: a second view attaching after the retry was applied does not retry again.
         */
        OnRetryCommand() {
            super("onRetry", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.onRetry();
        }
    }

    public class ShowMapCoachCommand extends ViewCommand<SearchContainerCallbacks> {
        public final String title;

        ShowMapCoachCommand(String title) {
            // The title is stored with the command, so when no view was attached, the next view
            // gets the same text.
            super("showMapCoach", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.showMapCoach(title);
        }
    }

    public class ShowActionSheetCommand extends ViewCommand<SearchContainerCallbacks> {

        ShowActionSheetCommand() {
            super("showActionSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.showActionSheet();
        }
    }

    public class OpenSearchNameEditorCommand extends ViewCommand<SearchContainerCallbacks> {
        /**
         * search is kept until the command is applied to a view, then leaves the queue with the
         * command.
         */
        public final Search search;

        OpenSearchNameEditorCommand(Search search) {
            super("openSearchNameEditor", OneExecutionStateStrategy.class);
            this.search = search;
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.openSearchNameEditor(search);
        }
    }

    public class HideBottomSheetCommand extends ViewCommand<SearchContainerCallbacks> {

        HideBottomSheetCommand() {
            super("hideBottomSheet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.hideBottomSheet();
        }
    }

    public class ScheduleViewPostedCommand extends ViewCommand<SearchContainerCallbacks> {

        /**
         * Like every one-off here, it is dropped from the queue once a view has received it,
         * whether at call time or on the next attach.
         */
        ScheduleViewPostedCommand() {
            super("scheduleViewPosted", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(SearchContainerCallbacks view) {
            view.scheduleViewPosted();
        }
    }
}
