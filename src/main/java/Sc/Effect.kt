/*
 * One-shot effects; Share is the only case, carrying the text to share.
 */
package Sc

sealed interface Effect {
    data class Share(val message: String) : Effect
}
