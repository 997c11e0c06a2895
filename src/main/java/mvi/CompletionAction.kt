package mvi

/**
 * Every vacancy of the short list is hidden, by itself or by its employer.
 */
data object CompletionAction : ActionResult
