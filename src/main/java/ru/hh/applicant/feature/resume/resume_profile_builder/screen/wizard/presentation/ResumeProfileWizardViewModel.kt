package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import com.github.terrakok.modo.stack.forward
import io.reactivex.Observable
import progress.WizardProgressState
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter.ResumeProfileWizardToScreenConverter
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.converter.ResumeProfileWizardUiStateConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider

/**
 * The wizard's host: its progress (the step it stands on, of how many, and the save of that step),
 * and its stack of step screens: the current step opens first, each step the wizard goes on to is
 * pushed, and back pops a step or, on the first one, dismisses the editing.
 */
class ResumeProfileWizardViewModel(
    override val schedulers: SchedulersProvider,
    private val navigation: StackNavContainer,
    private val uiConverter: ResumeProfileWizardUiStateConverter,
    private val feature: ResumeProfileWizardFeature,
    private val screenConverter: ResumeProfileWizardToScreenConverter,
) : MviViewModel<Nothing, WizardProgressState, ResumeProfileWizardFeature.State, ResumeProfileWizardFeature.News>() {

    override val featureStateObservable: Observable<ResumeProfileWizardFeature.State> = feature.wrap()

    override val featureNewsObservable: Observable<ResumeProfileWizardFeature.News> = feature.newsObservable()

    override val uiStateConverter: (ResumeProfileWizardFeature.State) -> WizardProgressState = uiConverter::convert

    fun stateObservable(): Observable<WizardProgressState> = uiStateObservable

    override fun onFirstAttach() {
        super.onFirstAttach()
        if (navigation.navigationState.stack.isEmpty()) {
            val state = feature.state
            state.steps.firstOrNull { it.id == state.currentStepId }
                ?.let { navigation.forward(screenConverter.createScreen(it)) }
        }
    }

    fun onBackClick() {
        if (navigation.navigationState.stack.size > 1) {
            navigation.back()
        } else {
            feature.accept(ResumeProfileWizardFeature.Wish.Dismiss)
        }
    }

    fun onCloseClick() {
        feature.accept(ResumeProfileWizardFeature.Wish.Dismiss)
    }

    override fun processNews(news: ResumeProfileWizardFeature.News) {
        when (news) {
            is ResumeProfileWizardFeature.News.OpenStep -> navigation.forward(screenConverter.createScreen(news.step))
            // Leaving the builder is its host's: nothing in the wizard's scope closes the builder.
            is ResumeProfileWizardFeature.News.Finished,
            is ResumeProfileWizardFeature.News.Closed -> Unit
        }
    }
}
