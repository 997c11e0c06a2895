/*
 * Builds the optional composable slot lambdas an input field renders: the empty-value placeholder,
 * the entered value, the compact label and the trailing hint. Each method either returns null,
 * meaning the slot should not be drawn, or returns a lambda that draws text through InputText.
 * Size decides between placeholder and label: non-compact sizes get the placeholder, while compact
 * sizes can only get the label. The methods keep no state and can be called in any order.
 */
package ru.hh.shared.core.ui.alrorix.component.input.internal

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import app.alrorix.testtags.AlrorixTestTags
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSizeChecks
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.visibility.visible
import textres.TextResFactory

/**
 * Фабрика для создания композиционных элементов внутри Input поля.
 *
 * Отвечает за создание плейсхолдеров, лейблов и дополнительных текстовых элементов,
 * которые отображаются внутри поля ввода.
 */
internal object InputWidgetsFactory {

    /**
     * Создает плейсхолдер для пустого поля ввода.
     * Для компактных размеров не создается.
     */
    @Composable
    fun getEmptyValuePlaceholder(
        size: InputSize,
        placeholderText: TextRes,
        enabled: Boolean,
        textStyles: InputTextStyles
    ): (@Composable () -> Unit)? {
        // Together with getLabel, a compact field with withLabel shows the placeholder text as a
        // label, and a compact field without it shows neither.
        return if (InputSizeChecks.isCompact(size)) {
            null
        } else {
            {
                InputText(
                    text = placeholderText,
                    enabled = enabled,
                    modifier = Modifier.semantics {
                        // The tag is set through a semantics block here, while getLabel uses
                        // Modifier.testTag with the same "input__placeholder" string, so tests
                        // find either the placeholder or the label under one tag.
                        with(AlrorixTestTags.inputTags) {
                            testTag = "input__placeholder"
                        }
                    },
                    textStyle = textStyles.getEmptyValuePlaceholder()
                )
            }
        }
    }

    /**
     * Создает отображение введенного значения.
     * Скрывается, когда поле в фокусе.
     */
    @Composable
    fun getEnteredValuePlaceholder(
        enabled: Boolean,
        focused: Boolean,
        valueTextStyle: TextStyle,
        visualTransformation: VisualTransformation
    ): (@Composable (transformedText: String) -> Unit) {
        // The caller passes in text that is already transformed; visualTransformation is only
        // checked here to choose the overflow mode.
        return { transformedText ->
            // Ellipsis for regular text, clip for password
            val overflow = if (visualTransformation is PasswordVisualTransformation) {
                TextOverflow.Clip
            } else {
                TextOverflow.Ellipsis
            }

            InputText(
                text = TextRes.fromString(transformedText),
                enabled = enabled,
                modifier = Modifier.visible(!focused),
                textStyle = valueTextStyle,
                overflow = overflow
            )
        }
    }

    /**
     * Создает лейбл для компактных размеров поля ввода, если withLabel.
     */
    @Composable
    fun getLabel(
        size: InputSize,
        withLabel: Boolean,
        placeholderText: TextRes,
        enabled: Boolean
    ): (@Composable () -> Unit)? {
        // Both conditions must hold: withLabel on a non-compact size yields null, because
        // getEmptyValuePlaceholder covers that case.
        return if (withLabel && InputSizeChecks.isCompact(size)) {
            {
                InputText(
                    text = placeholderText,
                    enabled = enabled,
                    modifier = with(AlrorixTestTags.inputTags) {
                        Modifier.testTag("input__placeholder")
                    }
                )
            }
        } else {
            null
        }
    }

    /**
     * Создает trailing hint для отображения текста подсказки.
     * Строки длиннее 30 символов обрезаются до 30 символов с добавлением многоточия.
     */
    @Composable
    fun getTrailingHint(
        hint: TextRes?,
        enabled: Boolean,
        hintTextStyle: TextStyle
    ): (@Composable () -> Unit)? {
        // A null hint returns no slot, so the caller has no trailing hint to draw.
        if (hint == null) {
            return null
        }
        return {
            // The hint is resolved inside the lambda, so it is read when composed, not when the
            // slot is built.
            val text = hint.asString()
            // Example: a 35-character hint becomes its first 30 characters plus one ellipsis
            // character, 31 in all, while a hint of exactly 30 characters stays unchanged.
            InputText(
                text = TextResFactory.create(if (text.length > 30) text.take(30) + "\u2026" else text),
                enabled = enabled,
                modifier = with(AlrorixTestTags.inputTags) { Modifier.testTag("input__hint") },
                textStyle = hintTextStyle
            )
        }
    }
}
