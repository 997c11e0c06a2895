package mvi

/**
 * What a review wizard tells its steps.
 */
sealed class StepNews {
    /** The review was sent. */
    object Submit : StepNews()

    /** The wizard closes. */
    object Close : StepNews()
}
