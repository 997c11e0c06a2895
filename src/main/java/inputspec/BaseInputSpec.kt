package inputspec

import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What AlrorixInput reads of its spec: the editable input's spec under the input's names (the
 * error text, the text drawn after the value, when the clear button shows, whether the field takes
 * its focus back).
 */
interface BaseInputSpec : InputSpecLike {
    val errorText: TextRes
        get() = errorMessage
    val transformationText: TextRes?
        get() = postfix
    val clearButtonVisibilityType: InputClearButtonVisibilityType
        get() = inputClearButtonVisibilityType
    val restoreFocus: Boolean
        get() = focused
}
