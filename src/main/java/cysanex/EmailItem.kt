/*
 * Pairs an email address with the ButtonSpec for its button.
 */
package cysanex

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

@Immutable
public data class EmailItem(
    val buttonSpec: ButtonSpec,
    val email: String
)
