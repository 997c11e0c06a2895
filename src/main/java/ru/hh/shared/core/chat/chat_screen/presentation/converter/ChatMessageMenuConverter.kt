/*
 * Injectable class that keeps a fixed button size, Large, and mode, Tertiary, as private fields.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import toothpick.InjectConstructor

@InjectConstructor
class ChatMessageMenuConverter {
    private val buttonSize = ButtonSpec.Size.Large
    private val buttonMode = ButtonSpec.Mode.Tertiary
}
