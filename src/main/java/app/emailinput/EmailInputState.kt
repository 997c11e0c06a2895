/*
 * Sealed set of email input states. EmailError carries the error text to show.
 */
package app.emailinput

internal sealed class EmailInputState {
    data class EmailError(
        val text: String
    ) : EmailInputState()
}
