/*
 * Pairs a phone number with the ButtonSpec for its button.
 */
package cysanex

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

@Immutable
public data class PhoneItem(
    val buttonSpec: ButtonSpec,
    val number: String
)
