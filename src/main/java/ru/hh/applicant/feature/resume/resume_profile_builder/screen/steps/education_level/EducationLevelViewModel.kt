/*
 * Feeds the education level step from two sources: the resume edit aggregator's state and the
 * level list loaded once from the dictionary. These are combined into one pair that the converter
 * turns into UI state. Choosing a level edits the resume through the aggregator. The wizard's
 * go-on button calls onNextClick, which either saves or shows a required-field message. Load and
 * save failures both end in the same one-off message event.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import profilebuilder.EducationLevelUiState
import resources.ErrorStrings
import ru.hh.applicant.core.model.resume.education.EducationLevel
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.converter.EducationLevelUiStateConverter
import ru.hh.shared.core.conditions.RequiredError
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.InjectConstructor

/**
 * The wizard's education level step: the levels of the server's dictionary, the one the resume
 * holds chosen; choosing one edits the resume, and going on saves it, unless the server requires a
 * level and none is chosen.
 */
@InjectConstructor
class EducationLevelViewModel(
    private val dictionaryInteractor: DictionaryInteractor,
    override val schedulers: SchedulersProvider,
    private val aggregator: ResumeProfileEditAggregator,
    private val converter: EducationLevelUiStateConverter,
) : MviViewModel<EducationLevelEvent, EducationLevelUiState, Pair<ResumeProfileEditFeature.State, List<EducationLevel>>, ResumeProfileEditAggregator.Output>() {

    /**
     * Starts with an empty list so combineLatest can emit as soon as the aggregator has a state,
     * before the dictionary answers. The UI shows no levels until the load succeeds.
     */
    private val levels = BehaviorSubject.createDefault(emptyList<EducationLevel>())

    override val featureStateObservable: Observable<Pair<ResumeProfileEditFeature.State, List<EducationLevel>>> =
        Observable.combineLatest(aggregator.stateObservable, levels, BiFunction { state, levels -> state to levels })

    override val featureNewsObservable: Observable<ResumeProfileEditAggregator.Output> = aggregator.newsObservable

    override val uiStateConverter: (Pair<ResumeProfileEditFeature.State, List<EducationLevel>>) -> EducationLevelUiState =
        { (state, levels) -> converter.createUiState(state, levels) }

    override fun onFirstAttach() {
        super.onFirstAttach()
        // Loaded only on the first attach. A failure keeps the empty list and shows the error
        // message.
        dictionaryInteractor.getEducationLevels()
            .subscribeOn(schedulers.backgroundScheduler())
            .observeOn(schedulers.mainScheduler())
            .subscribe(levels::onNext) { showError(it) }
            .disposeOnCleared()
    }

    fun onLevelSelected(id: String) {
        // An id that is not in the loaded list, as before the load ends, is ignored.
        val level = levels.value.orEmpty().firstOrNull { it.id == id } ?: return
        aggregator.accept(ResumeProfileEditAggregator.Wish.Edit { it.copy(education = it.education.copy(educationLevel = level)) })
    }

    fun onNextClick() {
        val state = aggregator.currentState
        // A missing condition for the field counts as not required.
        val isRequired = state.conditions.conditions[EDUCATION_LEVEL_FIELD]?.required == true
        // An empty id counts as no level chosen. The message comes from the converter: when it
        // maps RequiredError to null, the click neither saves nor shows anything.
        if (isRequired && state.resume.education.educationLevel.id.isEmpty()) {
            converter.mapErrorToTextRes(RequiredError)?.let { publishEvent(EducationLevelEvent.ShowMessage(it)) }
        } else {
            aggregator.accept(ResumeProfileEditAggregator.Wish.Save)
        }
    }

    override fun processNews(news: ResumeProfileEditAggregator.Output) {
        // Only SaveError reaches the user; other outputs are ignored here.
        when (news) {
            is ResumeProfileEditAggregator.Output.SaveError -> showError(news.error)
        }
    }

    private fun showError(error: Throwable) {
        // Only the no-connection case gets its own text; every other failure shows the service
        // error.
        val text = if (error is NoInternetConnectionException) ErrorStrings.noInternetError else ErrorStrings.serviceError
        publishEvent(EducationLevelEvent.ShowMessage(TextRes.fromRes(text)))
    }

    private companion object {
        const val EDUCATION_LEVEL_FIELD = "education.level"
    }
}
