package ru.hh.shared.core.ui.alrorix.core.tests.semantics.models

/**
 * Where a text field shows its placeholder: inside the empty field, or moved above the entered text.
 */
enum class TextFieldPlaceholderPosition {
    Inside, Above
}
