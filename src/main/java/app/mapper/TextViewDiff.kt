package app.mapper

import android.widget.TextView
import ru.hh.shared.core.ui.design_system.molecules.text_view_layout.TextViewLayout

/**
 * Устанавливает новый hint только в том случае, если текст изменился.
 */
fun TextViewLayout.diffedHint(text: String) {
    // Assigning only on change avoids redundant updates when the same value is bound repeatedly.
    if (hint != text) {
        hint = text
    }
}

/**
 * Устанавливает текст в TextView, если он был изменён.
 */
fun TextView.diffedText(value: String?) {
    // Skipping the equal case avoids resetting the text, which would fire text watchers again.
    if (text.toString() != value) {
        text = value
    }
}

/**
 * Устанавливает значение поля только в том случае, если ранее оно было отлично от него.
 *
 * @param value Новое значение поля.
 */
fun TextViewLayout.diffedValue(value: String) {
    if (text != value) {
        text = value
    }
}
