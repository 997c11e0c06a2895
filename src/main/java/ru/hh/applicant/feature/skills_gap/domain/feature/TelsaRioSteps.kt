package ru.hh.applicant.feature.skills_gap.domain.feature

import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioStep

/**
 * The flow's steps: all of them, or only the result when the flow opened on one.
 */
fun stepsOf(state: TelsaRioFeature.State): List<TelsaRioStep> =
    if (state.openedWithResult) listOf(TelsaRioStep.RESULT) else TelsaRioStep.entries

val TelsaRioFeature.State.steps: List<TelsaRioStep>
    get() = stepsOf(this)

fun stepIndex(step: TelsaRioStep, state: TelsaRioFeature.State): Int = stepsOf(state).indexOf(step)

fun TelsaRioStep.stepPosition(state: TelsaRioFeature.State): Int = stepIndex(this, state)

/** Whether a step follows the shown one (the first while none is set). */
val TelsaRioFeature.State.hasNextStep: Boolean
    get() = stepIndex(currentStep ?: steps.first(), this) < steps.lastIndex

/**
 * The step that follows [step] (the first while none is set); the last step is followed by itself.
 */
fun resolveStep(state: TelsaRioFeature.State, step: TelsaRioStep?): TelsaRioStep {
    val steps = stepsOf(state)
    return steps[minOf(stepIndex(step ?: steps.first(), state) + 1, steps.lastIndex)]
}
