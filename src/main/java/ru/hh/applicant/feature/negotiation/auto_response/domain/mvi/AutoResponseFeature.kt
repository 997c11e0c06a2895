/*
 * Wires a bootstrapper, actor, reducer, post-processor and news publisher into one MVICore
 * ActorReducerFeature, and defines the Action, Effect, State and News types they share. As the
 * library runs it, each Action reaches the actor, which emits Effects. The reducer folds every
 * Effect into a new State. The post-processor may answer an Effect with a follow-up Action sent
 * back to the actor, and the news publisher may turn it into a one-off News. The feature starts
 * from State() with all its defaults.
 */
package ru.hh.applicant.feature.negotiation.auto_response.domain.mvi

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import autoresponse.AutoResponseCounters
import com.badoo.mvicore.feature.ActorReducerFeature
import ru.hh.applicant.core.model.resume.MiniResume
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseFiltersModel
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseLoadType
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseModel
import toothpick.InjectConstructor

/**
 * Toothpick injects the five collaborators here. The parameter order differs from the base-class
 * call, which is harmless because that call uses named arguments.
 */
@InjectConstructor
@StabilityInferred(parameters = 1)
internal class AutoResponseFeature(
    bootstrapper: AutoResponseBootstrapper,
    actor: AutoResponseActor,
    postProcessor: AutoResponsePostProcessor,
    reducer: AutoResponseReducer,
    newsPublisher: AutoResponseNewsPublisher,
) : ActorReducerFeature<AutoResponseFeature.Action, AutoResponseFeature.Effect, AutoResponseFeature.State, AutoResponseFeature.News>(
    initialState = State(),
    bootstrapper = bootstrapper,
    actor = actor,
    reducer = reducer,
    postProcessor = postProcessor,
    newsPublisher = newsPublisher
) {

    /**
     * Snapshot that the reducer replaces on each Effect. The defaults describe the start: no
     * resumes, loading at SKELETON, no auto-response, selected resume, counters or filters, and
     * every Boolean false.
     */
    @StabilityInferred(parameters = 0)
    data class State(
        val resumes: List<MiniResume> = emptyList(),
        val loading: AutoResponseLoadType = AutoResponseLoadType.SKELETON,
        val autoResponse: AutoResponseModel? = null,
        val selectedResumeId: String? = null,
        val counters: AutoResponseCounters? = null,
        val loadFailed: Boolean = false,
        val currentFilters: AutoResponseFiltersModel? = null,
        val showResumeDeleteAlert: Boolean = false,
        val isCountersLoading: Boolean = false
    )

    /**
     * Inputs to the actor, coming from outside callers, the bootstrapper or the post-processor.
     * Field-less ones such as Reset and Apply are plain classes, not objects or data classes, so
     * each instance is distinct and two Apply() values never compare equal.
     */
    sealed interface Action {
        @StabilityInferred(parameters = 0)
        class LoadResumes(val resumes: List<ResumeListItem>?) : Action
        @StabilityInferred(parameters = 1)
        class ToggleResume(val resumeId: String, val checked: Boolean) : Action
        @StabilityInferred(parameters = 1)
        class SetEnabled(val hasAuth: Boolean) : Action
        @StabilityInferred(parameters = 1)
        class Reset : Action
        @StabilityInferred(parameters = 1)
        class Apply : Action
        @StabilityInferred(parameters = 1)
        class Cancel : Action
        @StabilityInferred(parameters = 1)
        class Retry : Action
        @StabilityInferred(parameters = 0)
        class SetFilters(val filters: AutoResponseFiltersModel) : Action
    }

    /**
     * Actor output read by the reducer, post-processor and news publisher. Of these effects, only
     * RulesChanged, EnableChanged, FiltersApplyFailed and AutoResponsesLoaded lead to a follow-up
     * Action or a News.
     */
    sealed interface Effect {
        @StabilityInferred(parameters = 1)
        class LoadStarted : Effect
        @StabilityInferred(parameters = 1)
        class ApplyStarted : Effect
        @StabilityInferred(parameters = 0)
        class ResumesLoaded(val resumes: List<ResumeListItem>?) : Effect
        @StabilityInferred(parameters = 0)
        class AutoResponsesLoaded(val autoResponses: List<AutoResponseModel>) : Effect
        @StabilityInferred(parameters = 1)
        class ResumeDeleteRequested : Effect
        @StabilityInferred(parameters = 1)
        class ResumeDeleted : Effect
        @StabilityInferred(parameters = 1)
        class ResumeChecked(val resumeId: String, val checked: Boolean) : Effect
        /**
         * isFilters only decides whether news is published; the post-processor answers every
         * RulesChanged with Apply either way.
         */
        @StabilityInferred(parameters = 1)
        class RulesChanged(val isEnabled: Boolean, val isFilters: Boolean, val rulesId: String) : Effect
        @StabilityInferred(parameters = 1)
        class EnableChanged(val isEnable: Boolean) : Effect
        @StabilityInferred(parameters = 0)
        class FiltersLoaded(val filters: AutoResponseFiltersModel?) : Effect
        @StabilityInferred(parameters = 0)
        class FiltersApplyFailed(val filters: AutoResponseFiltersModel) : Effect
        @StabilityInferred(parameters = 1)
        class FiltersSaved : Effect
        @StabilityInferred(parameters = 1)
        class CountersLoading : Effect
        @StabilityInferred(parameters = 1)
        class CountersLoaded(val value: AutoResponseCounters) : Effect
        @StabilityInferred(parameters = 1)
        class Failed : Effect
    }

    /**
     * One-off events for subscribers of the feature's news; none of them is kept in State.
     */
    sealed interface News {
        @StabilityInferred(parameters = 1)
        class RulesSavedNews(val rulesId: String, val isEnabled: Boolean) : News
        @StabilityInferred(parameters = 1)
        class EnableChangedNews(val isEnable: Boolean) : News
        /**
         * Writes only the filters, so its parcel layout is exactly that of
         * AutoResponseFiltersModel, and createFromParcel reads it back with that model's CREATOR.
         * Adding a field means updating both sides in the same order.
         */
        @StabilityInferred(parameters = 0)
        class ShowRetryErrorForApplyingFilters(val filters: AutoResponseFiltersModel) : News, Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                filters.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<ShowRetryErrorForApplyingFilters> {
                override fun createFromParcel(parcel: Parcel) = ShowRetryErrorForApplyingFilters(
                    filters = AutoResponseFiltersModel.CREATOR.createFromParcel(parcel)
                )

                /**
                 * Returns an array of nulls of the given size, as the Parcelable.Creator contract
                 * expects.
                 */
                override fun newArray(size: Int): Array<ShowRetryErrorForApplyingFilters?> = arrayOfNulls(size)
            }
        }
    }
}
