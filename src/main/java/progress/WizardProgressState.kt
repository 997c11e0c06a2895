package progress

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The wizard's progress bar: [currentStep] of [stepCount] (from 1), the current step's [title],
 * and what saves that step when the applicant goes on, if it saves anything.
 */
data class WizardProgressState(
    val stepCount: Int,
    val currentStep: Int,
    val title: TextRes.NonCustomizableTextRes,
    val saveStepCallback: (() -> Unit)?,
)
