/*
 * Joins the skills levels feature to its screen. The feature's Resource-wrapped states go to the
 * base view model together with the converter's convert function, which turns them into ui states.
 * The feature's news stream goes through processNews and becomes one-time events. The view model
 * keeps no state of its own.
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import resource.Resource
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.domain.EvriVoSectionFeature
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.converter.EvriVoSectionUiConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The skills levels section: the feature's skills shown through [EvriVoSectionUiConverter], its saving news
 * told to the screen.
 */
@InjectConstructor
class EvriVoSectionViewModel(
    private val feature: EvriVoSectionFeature,
    private val uiConverter: EvriVoSectionUiConverter,
    override val schedulers: SchedulersProvider,
) : MviViewModel<EvriVoSectionEvent, EvriVoSectionUiState, Resource<EvriVoSectionFeature.State>, EvriVoSectionFeature.News>() {

    /**
     * wrap() adapts the feature, a source of Resource-wrapped states, to an Observable.
     */
    override val featureStateObservable: Observable<Resource<EvriVoSectionFeature.State>> = feature.wrap()

    override val featureNewsObservable: Observable<EvriVoSectionFeature.News> = feature.newsObservable()

    override val uiStateConverter: (Resource<EvriVoSectionFeature.State>) -> EvriVoSectionUiState = uiConverter::convert

    /**
     * Each news case publishes exactly one event: the not-verified warning becomes a confirmation
     * request, while the save error and the save success carry their throwable and their showSnack
     * flag across unchanged.
     */
    override fun processNews(news: EvriVoSectionFeature.News) {
        when (news) {
            EvriVoSectionFeature.News.ChangedToNotVerifiedLevelsExist -> EvriVoSectionEvent.ConfirmNotVerifiedLevels.publish()
            is EvriVoSectionFeature.News.SaveLevelsError -> EvriVoSectionEvent.SaveError(news.error).publish()
            is EvriVoSectionFeature.News.SaveLevelsSuccess -> EvriVoSectionEvent.Saved(news.showSnack).publish()
        }
    }
}
