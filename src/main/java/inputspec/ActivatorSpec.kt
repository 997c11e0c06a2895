package inputspec

import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What a read-only input that opens a choice (a select, a date) shows: its value, size and texts.
 */
interface ActivatorSpec {
    val value: TextRes.NonCustomizableTextRes
    val size: InputSize
    val placeholder: TextRes
    val description: TextRes
    val hint: TextRes?
    val errorMessage: TextRes
    val enabled: Boolean
}
