/*
 * Shows the subroles relation feature on screen. The feature's states go through the converter to
 * become the view state. Each failed state becomes news, which is turned into snack text and
 * published as a single event. Back pops the navigation stack.
 */
package ru.hh.subroles_prediction.presentation

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import io.reactivex.Observable
import resource.Resource
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.framework.converters.SnackErrorMessageConverter
import ru.hh.subroles_prediction.domain.SubrolesRelationFeature
import ru.hh.subroles_prediction.facade.SubrolesPredictionDeps
import ru.hh.subroles_prediction.presentation.model.SubrolesRelationUiConverter
import uimodel.SubrolesRelationViewState

/**
 * The subroles relation: the feature's state as the converter shows it; a failed prediction is told
 * in a snack (the single event is its text), and back leaves the screen.
 */
class SubrolesRelationViewModel(
    override val schedulers: SchedulersProvider,
    private val uiConverter: SubrolesRelationUiConverter,
    private val snackErrorMessageConverter: SnackErrorMessageConverter,
    private val feature: SubrolesRelationFeature,
    private val navigation: StackNavContainer,
    private val deps: SubrolesPredictionDeps,
) : MviViewModel<TextRes, SubrolesRelationViewState, Resource<SubrolesRelationFeature.State>, Throwable>() {

    /**
     * feature.states is a BehaviorSubject that starts at Loading, so a new subscriber gets the
     * current state at once.
     */
    override val featureStateObservable: Observable<Resource<SubrolesRelationFeature.State>> = feature.states

    /**
     * Only Failure states get through, reduced to their exception. Because feature.states replays
     * its latest value, a subscription made after a failure still gets that failure.
     */
    override val featureNewsObservable: Observable<Throwable> =
        feature.states.ofType(Resource.Failure::class.java).map { it.exception }

    override val uiStateConverter: (Resource<SubrolesRelationFeature.State>) -> SubrolesRelationViewState =
        uiConverter::toViewState

    override fun processNews(news: Throwable) {
        // The converter turns the throwable into TextRes, and publish sends it as the single event
        // that shows the snack.
        publish(snackErrorMessageConverter.convert(news))
    }

    fun onBackClick() {
        // Leaves this screen by popping the stack container it was given.
        navigation.back()
    }
}
