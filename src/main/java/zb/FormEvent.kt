package zb

/**
 * What happens in a review wizard's form, as its analytics takes it: closed, back a step, next from the step, a step
 * shown, or the form reset.
 */
sealed interface FormEvent {
    data object CloseEvent : FormEvent

    data object BackEvent : FormEvent

    data object NextEvent : FormEvent

    data object CurrentStepEvent : FormEvent

    data object ResetEvent : FormEvent
}
