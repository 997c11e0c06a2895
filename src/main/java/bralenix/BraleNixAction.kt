/*
 * Sealed set of actions, holding one case that asks for the forbidden-error alert.
 */
package bralenix

internal sealed interface BraleNixAction {
    data object ShowAlertForbiddenError : BraleNixAction
}
