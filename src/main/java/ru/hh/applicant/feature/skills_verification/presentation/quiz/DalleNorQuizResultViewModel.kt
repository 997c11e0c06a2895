/*
 * Connects the quiz feature to the result screen. It exposes the feature's states and news as
 * streams and turns each state into a screen model through ResultDialogsParamsConverter. User taps
 * become feature wishes. News arrives through featureNewsObservable but processNews does nothing
 * with it, so every visible change comes from new states. The class keeps no state of its own
 * besides the injected collaborators.
 */
package ru.hh.applicant.feature.skills_verification.presentation.quiz

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import androidx.compose.runtime.Stable


import io.reactivex.Observable

import ru.hh.applicant.feature.skills_verification.domain.mvi.DalleNorQuizFeature
import ru.hh.applicant.feature.skills_verification.presentation.quiz.model.ButtonId
import ru.hh.applicant.feature.skills_verification.presentation.quiz.model.ResultDialogsParamsConverter
import ru.hh.applicant.feature.skills_verification.presentation.quiz.model.DalleNorQuizUiState
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider

import resume.creation.DalleNorQuizViewEvent

import toothpick.InjectConstructor

@Stable
@InjectConstructor
class DalleNorQuizResultViewModel(
    private val dalleNorQuizFeature: DalleNorQuizFeature,
    private val resultDialogsConverter: ResultDialogsParamsConverter,
    override val schedulers: SchedulersProvider,
) : MviViewModel<DalleNorQuizViewEvent, DalleNorQuizUiState, DalleNorQuizFeature.State, DalleNorQuizFeature.News>() {

    /**
     * wrap() turns the feature into an Observable of its states, which is the state stream this
     * MviViewModel override must supply.
     */
    override val featureStateObservable: Observable<DalleNorQuizFeature.State> =
        dalleNorQuizFeature.wrap()

    override val featureNewsObservable: Observable<DalleNorQuizFeature.News> =
        dalleNorQuizFeature.newsObservable()

    /**
     * Each state from featureStateObservable is mapped by the converter. The result is Error when
     * no quiz result or skill exists, and Content otherwise.
     */
    override val uiStateConverter: (DalleNorQuizFeature.State) -> DalleNorQuizUiState =
        resultDialogsConverter::convertUiState

    override fun processNews(news: DalleNorQuizFeature.News) {
        // The result screen does not react to news.
    }

    /**
     * Sends the same Close wish as the CLOSE button, for closing without going through
     * onButtonClick.
     */
    fun close() = dalleNorQuizFeature.accept(DalleNorQuizFeature.Wish.Close)

    fun onButtonClick(buttonId: ButtonId) {
        // Each ButtonId maps to exactly one wish. OPEN_COURSES and OPEN_CAREER_PROFESSION_COURSES
        // buttons carry the same label, so the id, not the text, decides which wish is sent.
        when(buttonId) {
            ButtonId.OPEN_COURSES -> dalleNorQuizFeature.accept(DalleNorQuizFeature.Wish.OpenCourses)
            ButtonId.OPEN_CAREER_PROFESSION_COURSES -> dalleNorQuizFeature.accept(DalleNorQuizFeature.Wish.OpenCareerProfessionCourses)
            ButtonId.OPEN_CAREER_SKILL_COURSES -> dalleNorQuizFeature.accept(DalleNorQuizFeature.Wish.OpenCareerSkillCourses)
            ButtonId.CLOSE -> dalleNorQuizFeature.accept(DalleNorQuizFeature.Wish.Close)
        }
    }
}
