/*
 * Backs the wizard's sheet. It forwards Next, Back and Close clicks as wishes to BelnoTiaFeature,
 * passes the feature's state to the UI unchanged, and hands out each step's component from
 * StepComponentFactory.
 */
package ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.holder

import app.belnotia.BinderAttachable
import app.belnotia.StepComponentFactory
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaStepComponent
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature.BelnoTiaFeature
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStep
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.BelnoTiaStepsProvider
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor
import viewmodel.WishMviViewModel
import kotlin.reflect.KFunction

/**
 * The wizard's sheet: the step it stands on, each step's component (joined to the wizard's news
 * as the view model is made), and the moves between the steps.
 */
@InjectConstructor
class BelnoTiaHolderViewModel(
    override val schedulers: SchedulersProvider,
    override val feature: BelnoTiaFeature,
    private val stepComponentFactory: StepComponentFactory,
    private val stepsProvider: BelnoTiaStepsProvider,
) : WishMviViewModel<BelnoTiaFeature.Wish, BelnoTiaFeature.State, BelnoTiaFeature.State>() {

    init {
        // At construction, each step's component that implements BinderAttachable is bound to this
        // view model's binder. Those steps are therefore connected to the feature's news before
        // the first click arrives.
        stepsProvider.steps.forEach { (stepComponentFactory.getStepComponent(it) as? BinderAttachable)?.bind(binder) }
    }

    /**
     * An identity mapping: the UI state is the feature's State as it is.
     */
    override val uiStateConverter: KFunction<BelnoTiaFeature.State> = ::shownState

    fun stepComponent(step: BelnoTiaStep): BelnoTiaStepComponent = stepComponentFactory.getStepComponent(step)

    /**
     * Compares the step with the provider's last step. For example, with steps [A, B, C], only C
     * is last.
     */
    fun isLastStep(step: BelnoTiaStep): Boolean = stepsProvider.steps.last() == step

    fun onNextClick() = sendWish(BelnoTiaFeature.Wish.Next)

    fun onBackClick() = sendWish(BelnoTiaFeature.Wish.Back)

    fun onCloseClick() = sendWish(BelnoTiaFeature.Wish.Close)

    private fun shownState(state: BelnoTiaFeature.State): BelnoTiaFeature.State = state
}
