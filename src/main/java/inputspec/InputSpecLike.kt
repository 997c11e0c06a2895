package inputspec

import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What an editable input's spec gives the input: its size, texts, state and when its clear button shows.
 */
interface InputSpecLike {
    val size: InputSize
    val placeholder: TextRes
    val postfix: TextRes?
    val description: TextRes
    val hint: TextRes?
    val errorMessage: TextRes
    val enabled: Boolean
    val focused: Boolean
    val inputClearButtonVisibilityType: InputClearButtonVisibilityType
}
