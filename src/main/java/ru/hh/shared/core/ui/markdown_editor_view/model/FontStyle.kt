package ru.hh.shared.core.ui.markdown_editor_view.model

/**
 * The styles the markdown editor can put on its text: inline bold and italic, and the line styles
 * (bullet and numbered lists, header).
 */
enum class FontStyle {
    BOLD,
    ITALIC,
    BULLET_LIST,
    ORDER_LIST,
    HEADER,
}
