package format

import ru.hh.shared.core.ui.markdown_editor_view.model.FontStyle

/**
 * Whether [style] is on at the editor's cursor.
 */
data class FormatState(
    val style: FontStyle,
    val isChecked: Boolean,
)

fun FontStyle.of(isChecked: Boolean): FormatState = FormatState(this, isChecked)
