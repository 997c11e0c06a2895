/*
 * Maps a UserActivityFeature.State to at most one UI item: a recycler cell through toCells or a
 * Compose model through toCompose. Both public methods return OptionalNone when the state reports
 * it is not visible, then pick a builder by state type, and Hidden also yields OptionalNone.
 * Content becomes a data item that routes clicks to deps.retry only when the description is hidden
 * and that tracks the activity value through analytics when shown. The private builders only
 * construct the item and wrap it in Optional.
 */
package ru.hh.applicant.feature.user_activity.ui

import cells.base.BaseCell
import analytics.ActivityAnalytics
import location.optional.Optional
import location.optional.OptionalNone
import location.optional.toOptional
import cells.CellModel
import ru.hh.applicant.feature.user_activity.domain.UserActivityFeature
import ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
import ru.hh.applicant.feature.user_activity.ui.compose.UserActivityComposeUiModel
import ru.hh.applicant.feature.user_activity.ui.compose.UserActivityUiComposeModel
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import toothpick.InjectConstructor

/**
 * Toothpick builds this class and supplies the dependencies.
 */
@InjectConstructor
class UserActivityUiConverter(private val deps: UserActivityDependencies) {

    /**
     * With showDescription true the cell gets a null onClick; with false a click calls deps.retry.
     * Each onShown call creates a new ActivityAnalytics for the given context and tracks
     * state.activityValue.
     */
    private fun convertDataState(
        state: UserActivityFeature.State.Content,
        hhtmContext: BaseHhtmContext,
        topMarginDp: Int,
        bottomMarginDp: Int,
        showDescription: Boolean
    ): Optional<BaseCell> = UserActivityCell(
        activityValue = state.activityValue,
        showDescription = showDescription,
        topMarginDp = topMarginDp,
        bottomMarginDp = bottomMarginDp,
        onClick = if (showDescription) null else deps::retry,
        onShown = { ActivityAnalytics(hhtmContext).trackActivityValue(state.activityValue) },
        showIcon = true
    ).toOptional()

    /**
     * Follows the same click and analytics rules as convertDataState but takes no margins;
     * showIcon is fixed to true here too.
     */
    private fun convertDataStateCompose(
        state: UserActivityFeature.State.Content,
        hhtmContext: BaseHhtmContext,
        showDescription: Boolean
    ): Optional<CellModel> = UserActivityUiComposeModel(
        UserActivityComposeUiModel.Data(
            activityValue = state.activityValue,
            showDescription = showDescription,
            showIcon = true,
            onClick = if (showDescription) null else deps::retry,
            onShown = { ActivityAnalytics(hhtmContext).trackActivityValue(state.activityValue) }
        )
    ).toOptional()

    /**
     * The Compose error model receives the description flag, which the recycler error cell does
     * not take.
     */
    private fun buildErrorCompose(showDescription: Boolean, onReloadButtonClick: () -> Unit): Optional<CellModel> = UserActivityUiComposeModel(
        UserActivityComposeUiModel.Error(
            showDescription = showDescription,
            onReloadButtonClick = onReloadButtonClick
        )
    ).toOptional()

    private fun buildErrorCell(
        topMarginDp: Int,
        bottomMarginDp: Int,
        onReloadButtonClick: () -> Unit
    ): Optional<BaseCell> = UserActivityErrorCell(topMarginDp, bottomMarginDp, onReloadButtonClick).toOptional()

    /**
     * The loading placeholder receives showDescription, so its description area follows the same
     * flag as the content cell.
     */
    private fun buildShimmerCell(
        topMarginDp: Int,
        bottomMarginDp: Int,
        showDescription: Boolean
    ): Optional<BaseCell> = UserActivityShimmerCell(showDescription, topMarginDp, bottomMarginDp).toOptional()

    /**
     * The Compose loading model is a single object and takes no margins or flags.
     */
    private fun buildLoadingCompose(): Optional<CellModel> = UserActivityUiComposeModel(
        UserActivityComposeUiModel.Loading
    ).toOptional()

    fun toCompose(
        state: UserActivityFeature.State,
        hhtmContext: BaseHhtmContext,
        showDescription: Boolean,
        onReloadButtonClick: () -> Unit
    ): Optional<CellModel> {
        // The visibility check comes before the type switch, so any state that reports not visible
        // yields nothing, whatever its type.
        return if (!state.isVisible()) {
            OptionalNone
        } else {
            // The when lists all four state types with no else branch; Hidden returns OptionalNone
            // even if it passes the visibility check.
            when (state) {
                is UserActivityFeature.State.Content -> convertDataStateCompose(state, hhtmContext, showDescription)
                is UserActivityFeature.State.Loading -> buildLoadingCompose()
                is UserActivityFeature.State.Error -> buildErrorCompose(showDescription, onReloadButtonClick)
                is UserActivityFeature.State.Hidden -> OptionalNone
            }
        }
    }

    /**
     * Same dispatch as toCompose, but builds recycler cells and passes the margins to the content,
     * loading and error cells.
     */
    fun toCells(
        state: UserActivityFeature.State,
        hhtmContext: BaseHhtmContext,
        topMarginDp: Int,
        bottomMarginDp: Int,
        showDescription: Boolean,
        onReloadButtonClick: () -> Unit
    ): Optional<BaseCell> = if (!state.isVisible()) {
        OptionalNone
    } else {
        when (state) {
            is UserActivityFeature.State.Content -> convertDataState(
                state,
                hhtmContext,
                topMarginDp,
                bottomMarginDp,
                showDescription
            )

            is UserActivityFeature.State.Loading -> buildShimmerCell(topMarginDp, bottomMarginDp, showDescription)
            is UserActivityFeature.State.Error -> buildErrorCell(
                topMarginDp = topMarginDp,
                bottomMarginDp = bottomMarginDp,
                onReloadButtonClick = onReloadButtonClick
            )

            is UserActivityFeature.State.Hidden -> OptionalNone
        }
    }
}
