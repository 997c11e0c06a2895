/*
 * Lists effects as a sealed interface whose only case carries a TextRes error message.
 */
package app.uistate

import ru.hh.shared.core.ui.alrorix.component.text.TextRes

sealed interface Effect {

    data class ShowErrorSnack(val errorMessage: TextRes) : Effect
}
