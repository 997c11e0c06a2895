/*
 * Sealed screen states, so a when can cover every case; only Text and Error carry a string.
 */
package ui.state

sealed class ScreenState {

    object Idle : ScreenState()

    class Loading : ScreenState()

    class Text(val text: String) : ScreenState()

    class Empty : ScreenState()

    class Error(val message: String) : ScreenState()
}
