package model

/**
 * One-off events of the result sheet.
 */
sealed interface NegotiationResultAction {
    object Init : NegotiationResultAction

    object Close : NegotiationResultAction
}
