/*
 * Connects the any-job screen to its MVICore feature. User actions become Wish values passed to
 * feature.accept. The feature's state stream is mapped to UI state by the converter, and its news
 * are turned into one-off screen events. Several public methods are aliases that forward to the
 * same handlers. Continue first records the selected position names for analytics, then asks the
 * feature to continue with the id of the resume taken from the screen params, and the feature is
 * disposed when the view model is cleared.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import resume.builder.view.ResumeBuilderView


import io.reactivex.Observable

import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.analytics.AnyJobScreenAnalytics
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.domain.AnyJobScreenFeature
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.converter.AnyJobScreenUiConverter
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent.CloseEvent
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent.ErrorEvent
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent.HideSnackbarEvent
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent.MessageEvent
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent.ResumeSelectedEvent
import uistate.AnyJobScreenUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider

import toothpick.InjectConstructor

@InjectConstructor
internal class AnyJobScreenViewModel(
    override val schedulers: SchedulersProvider,
    private val feature: AnyJobScreenFeature,
    private val anyJobScreenConverter: AnyJobScreenUiConverter,
    private val analytics: AnyJobScreenAnalytics,
    private val params: AnyJobScreenParams,
    private val deps: ResumeBuilderView,
) : MviViewModel<AnyJobScreenEvent, AnyJobScreenUiState, AnyJobScreenFeature.State, AnyJobScreenFeature.News>() {

    // State and news streams of the feature
    override val featureStateObservable: Observable<AnyJobScreenFeature.State> = feature.wrap()
    override val featureNewsObservable: Observable<AnyJobScreenFeature.News> = feature.newsObservable()
    /**
     * The same converter function maps each streamed feature state and the one-off snapshot built
     * in currentUiState.
     */
    override val uiStateConverter: (AnyJobScreenFeature.State) -> AnyJobScreenUiState = anyJobScreenConverter::toUiState

    @Suppress("UNCHECKED_CAST")
    fun currentUiState(): AnyJobScreenUiState {
        // Reads the feature's state directly, so the caller gets a value at once instead of
        // subscribing to a stream.
        val state = feature.state
        return (uiStateConverter as (AnyJobScreenFeature.State) -> AnyJobScreenUiState).invoke(state)
    }

    fun updateResume(resume: FullResumeInfo) {
        // Hands the resume to the ResumeBuilderView dependency only; no wish is sent to the
        // feature here.
        deps.onResumeLoaded(resume)
    }

    override fun processNews(news: AnyJobScreenFeature.News) {
        // Each of the four News kinds maps to one screen event: ResumeSelected, Error and Message
        // pass their value through, while Close carries none.
        when (news) {
            is AnyJobScreenFeature.News.ResumeSelected -> publishEvent(ResumeSelectedEvent(news.value))
            is AnyJobScreenFeature.News.Error -> publishEvent(ErrorEvent(news.value))
            is AnyJobScreenFeature.News.Message -> publishEvent(MessageEvent(news.value))
            is AnyJobScreenFeature.News.Close -> publishEvent(CloseEvent)
        }
    }

    /** The screen's state: the feature's state through the converter. */
    val uiState: Observable<AnyJobScreenUiState>
        get() = uiStateObservable

    fun onStart() {
        analytics.trackScreenView()
    }

    /**
     * Alias kept alongside onSearchTextChanged, so both names lead to the same SearchTextChanged
     * wish.
     */
    fun onSearchValueChange(text: String) = onSearchTextChanged(text)

    /**
     * Alias for onPositionToggled, for example ("key", true) becomes PositionToggled("key", true).
     */
    fun onSelectPosition(key: String, isChecked: Boolean) = onPositionToggled(key, isChecked)

    /** Creates the resumes for the selected positions. */
    fun cloneResumes() = onContinueClick()

    /** Searches the current query again after a failed load. */
    fun reload() = onSearchTextChanged(feature.state.query)

    /** Typing again dismisses an error snackbar that stays until dismissed. */
    fun onSearchInputFocused() {
        publishEvent(HideSnackbarEvent)
    }

    fun onSearchTextChanged(text: String) {
        // Every text change, including the current query resent by reload, becomes a
        // SearchTextChanged wish.
        feature.accept(AnyJobScreenFeature.Wish.SearchTextChanged(text))
    }

    fun onClearAllClick() {
        feature.accept(AnyJobScreenFeature.Wish.ClearAll)
    }

    fun onAddPositionClick() {
        // Only an analytics call: no wish is sent, so the feature state is unchanged.
        analytics.trackScreenShown()
    }

    fun onCloseClick() {
        // Closing itself follows the Close news; this method only tracks the click.
        analytics.trackCloseClick()
    }

    fun onPositionToggled(positionId: String, newValue: Boolean) {
        feature.accept(AnyJobScreenFeature.Wish.PositionToggled(positionId, newValue))
    }

    fun onContinueClick() {
        // Runs before the wish, so the tracked names are the selection as it stands before the
        // feature handles ContinueWithResume.
        trackSelectedPositions()
        feature.accept(AnyJobScreenFeature.Wish.ContinueWithResume(params.resume.id))
    }

    private fun trackSelectedPositions() {
        // Tracks the names of the picked positions.
        val positions = feature.state.selectedPositions.map { it.text }
        // With nothing selected, an empty list is sent.
        analytics.trackRolesSelected(positions)
    }

    override fun onCleared() {
        super.onCleared()
        // The view model owns the feature, so it disposes it after the base cleanup has run.
        feature.dispose()
    }
}
