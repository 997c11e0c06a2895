/*
 * Renders a single-line text input on top of BasicTextField, with animated background and border,
 * a placeholder, label and trailing hint, an optional leading icon, either a custom trailing icon
 * or a clear button, and a form helper below that shows the description or the error. The public
 * overload without leadingIcon forwards to the full one. Each edit passes through an inner
 * onValueChange lambda that caps the text at 8000 characters and applies the optional
 * valueTransformation. Only then does it reach the caller, who must feed the new value back in.
 * Shared state includes the focus flag from the interaction source and an "edited" flag that hides
 * the error after typing. Two saveable flags coordinate focus restoration with
 * CursorPositionEffect.
 */
package ru.hh.shared.core.ui.alrorix.component.input

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import arrangement.verticalArrangement
import inputspec.BaseInputSpec
import resources.InputStrings
import ru.hh.shared.core.ui.alrorix.component.AlrorixHorizontalSpacer
import ru.hh.shared.core.ui.alrorix.component.form_helper.FormHelperSpec
import ru.hh.shared.core.ui.alrorix.component.form_helper.AlrorixFormHelper
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.input.internal.InputDefaults
import ru.hh.shared.core.ui.alrorix.component.input.internal.InputWidgetsFactory
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.component.internal.textfield.TextFieldDefaults
import ru.hh.shared.core.ui.alrorix.component.internal.textfield.TextFieldTextStyles
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.text.isNullOrBlank
import ru.hh.shared.core.ui.alrorix.component.text.orEmpty
import ru.hh.shared.core.ui.alrorix.component.text.toAnnotatedString
import ru.hh.shared.core.ui.alrorix.core.extensions.collectInteractionState
import ru.hh.shared.core.ui.alrorix.core.extensions.fromSubmit
import ru.hh.shared.core.ui.alrorix.core.extensions.rememberInteractionSource
import ru.hh.shared.core.ui.alrorix.core.models.CursorPosition
import ru.hh.shared.core.ui.alrorix.core.models.CursorPositionEffect
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.backgroundAnimation
import ru.hh.shared.core.ui.alrorix.core.modifiers.animations.borderAnimation
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.FocusOrderSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.focusHighlight
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.focusRestorer
import ru.hh.shared.core.ui.alrorix.core.modifiers.focus.rememberFocusOrderSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.touch.touchDelegateClickable
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.SemanticsComponentType
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties.componentType
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties.textFieldPlaceholder
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import textres.toTextRes
import transformation.AnnotatedStringVisualTransformation

private val defaultSpec =
    InputSpec(
        size = InputSize.Large(),
        hint = "Фамилия".toTextRes(),
        enabled = true,
    )
private val hintText = "Hint".toTextRes()
private val longPlaceholderText =
    "Очень длинный placeholder, такой что не помещается в одну строчку никаким образом".toTextRes()
private val longValueText =
    "Очень длинный value, такой что не помещается в одну строчку никаким образом, посмотри какой большой".toTextRes()
private val longHelperText =
    "Очень длинная подсказка, такая длинная, что уходит в троеточие".toTextRes()

/**
 * Shows the cross icon only when the visibility mode allows it, and fades it in and out through
 * AnimatedVisibility. The Row exists only to put a spacer before the icon when a trailing hint is
 * also shown.
 */
@Composable
private fun ClearButton(
    text: String,
    hasTrailingHint: Boolean,
    focused: Boolean,
    enabled: Boolean,
    inputSize: InputSize,
    onClick: () -> Unit,
    clearButtonVisibilityType: InputClearButtonVisibilityType,
    modifier: Modifier = Modifier,
) {
    // Blankness is checked on the raw text, so a field holding only spaces counts as blank and
    // hides the button in both text-dependent modes.
    val textNotBlank = text.isNotBlank()
    // Worked cases: text "abc" unfocused shows the button under VisibleIfNotBlank but hides it
    // under VisibleOnFocus. Always shows it even for empty text, and Never hides it regardless of
    // text or focus.
    val isVisible =
        when (clearButtonVisibilityType) {
            InputClearButtonVisibilityType.VisibleIfNotBlank -> textNotBlank
            InputClearButtonVisibilityType.VisibleOnFocus -> focused && textNotBlank
            InputClearButtonVisibilityType.Never -> false
            InputClearButtonVisibilityType.Always -> true
        }

    AnimatedVisibility(visible = isVisible) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The spacer keeps the cross apart from the trailing hint, which is present whenever
            // spec.hint is non-null.
            if (hasTrailingHint) {
                AlrorixHorizontalSpacer(InputDefaults.HorizontalSpacing)
            }
            val icon = AlrorixTheme.icons.cross
            // The disabled colour signals that the icon cannot be tapped, matching the enabled
            // flag passed to the touch modifier below.
            val iconColor =
                if (enabled) {
                    AlrorixTheme.colors.icon.secondary
                } else {
                    AlrorixTheme.colors.icon.disabled
                }
            // This localized label goes to touchDelegateClickable together with Role.Button, so
            // the tappable area is exposed to accessibility as a labelled button.
            val label = stringResource(InputStrings.clearButtonDescription)

            // The clickable behaviour sits on the icon's modifier rather than on the Row, so the
            // spacer is not part of the tappable area; the touch area itself depends on the input
            // size.
            AlrorixIcon(
                icon,
                Modifier.touchDelegateClickable(
                    InputDefaults.getTouchModifier(inputSize),
                    enabled,
                    label,
                    Role.Button,
                    rememberInteractionSource(),
                    onClick = onClick,
                ),
                iconColor,
                null,
            )
        }
    }
}

/**
 * Компонент текстового поля ввода, содержащий кнопку для удаления текста из поля ввода.
 *
 * @param spec                Спецификация поля ввода
 * @param value               Значение, находящееся в поле ввода
 * @param onValueChange       Блок кода, вызываемый при каждом изменении значения в поле ввода.
 *                            Обязательный для работы компонента, но можно пустой, если поле ввода отображается только для чтения.
 * @param modifier            [Modifier]
 * @param cursorPosition      Определяет позицию курсора при установке фокуса в поле ввода
 * @param keyboardOptions     [KeyboardOptions]
 * @param visualTransformation Определяет применение [VisualTransformation] к тексту в поле ввода.
 * @param focusOrderSpec      Спецификация порядка фокуса для навигации клавишей Tab
 * @param onFocusChange       Callback для отслеживания изменений состояния фокуса компонента
 * @param onSubmit            Callback для обработки нажатия клавиши "submit" на программной клавиатуре
 * @param valueTransformation Функция для трансформации входящих символов при вводе.
 * @param onClearButtonClick  Обработчик нажатия на кнопку очистки текста.
 *                            Для кастомного поведения лучше использовать [trailingIcon].
 *                            null - оставить по умолчанию.
 * @param trailingIcon        Кастомная trailing-иконка справа. null - оставить по умолчанию.
 * @throws IllegalStateException - тип видимости [InputClearButtonVisibilityType] отличен от Never,
 *                                 но задана своя trailing icon [trailingIcon]
 */
@Composable
public fun AlrorixInput(
    spec: BaseInputSpec,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    cursorPosition: CursorPosition = CursorPosition.End,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = rememberVisualTransformation(spec.transformationText, spec.enabled),
    focusOrderSpec: FocusOrderSpec = rememberFocusOrderSpec(),
    onFocusChange: ((Boolean) -> Unit)? = null,
    onSubmit: ((ImeAction) -> Boolean)? = null,
    valueTransformation: ((String) -> String)? = null,
    onClearButtonClick: (() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // Default arguments such as rememberVisualTransformation and rememberFocusOrderSpec are
    // evaluated here and passed through, so the full overload receives the same remembered
    // instances.
    AlrorixInput(
        spec = spec,
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        cursorPosition = cursorPosition,
        keyboardOptions = keyboardOptions,
        visualTransformation = visualTransformation,
        focusOrderSpec = focusOrderSpec,
        onFocusChange = onFocusChange,
        onSubmit = onSubmit,
        valueTransformation = valueTransformation,
        onClearButtonClick = onClearButtonClick,
        trailingIcon = trailingIcon,
        leadingIcon = null,
    )
}

/**
 * Компонент текстового поля ввода, содержащий кнопку для удаления текста из поля ввода.
 *
 * @param spec                Спецификация поля ввода
 * @param value               Значение, находящееся в поле ввода
 * @param onValueChange       Блок кода, вызываемый при каждом изменении значения в поле ввода.
 *                            Обязательный для работы компонента, но можно пустой, если поле ввода отображается только для чтения.
 * @param modifier            [Modifier]
 * @param cursorPosition      Определяет позицию курсора при установке фокуса в поле ввода
 * @param keyboardOptions     [KeyboardOptions]
 * @param visualTransformation Определяет применение [VisualTransformation] к тексту в поле ввода.
 * @param focusOrderSpec      Спецификация порядка фокуса для навигации клавишей Tab
 * @param onFocusChange       Callback для отслеживания изменений состояния фокуса компонента
 * @param onSubmit            Callback для обработки нажатия клавиши "submit" на программной клавиатуре
 * @param valueTransformation Функция для трансформации входящих символов при вводе.
 * @param onClearButtonClick  Обработчик нажатия на кнопку очистки текста.
 *                            Для кастомного поведения лучше использовать [trailingIcon].
 *                            null - оставить по умолчанию.
 * @param trailingIcon        Кастомная trailing-иконка справа. null - оставить по умолчанию.
 * @param leadingIcon         Кастомная leading-иконка слева.
 * @throws IllegalStateException - тип видимости [InputClearButtonVisibilityType] отличен от Never,
 *                                 но задана своя trailing icon [trailingIcon]
 */
@Composable
public fun AlrorixInput(
    spec: BaseInputSpec,
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    cursorPosition: CursorPosition = CursorPosition.End,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = rememberVisualTransformation(spec.transformationText, spec.enabled),
    focusOrderSpec: FocusOrderSpec = rememberFocusOrderSpec(),
    onFocusChange: ((Boolean) -> Unit)? = null,
    onSubmit: ((ImeAction) -> Boolean)? = null,
    valueTransformation: ((String) -> String)? = null,
    onClearButtonClick: (() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
) {
    // Fails at composition time when a custom trailing icon is combined with any clear-button mode
    // other than Never. For example, VisibleOnFocus plus a non-null trailingIcon throws
    // IllegalStateException, because only one trailing slot exists.
    check(spec.clearButtonVisibilityType == InputClearButtonVisibilityType.Never || trailingIcon == null) {
        "Вы можете или показать кнопку очищения текста или передать свою иконку."
    }

    val colors = InputDefaults.getColorsFromSpec()
    val textStyles = InputDefaults.getTextStyles()
    // The placeholder is resolved to a String once per composition; it feeds the test semantics
    // below, and its blankness decides padding and label layout.
    val emptyValuePlaceholderText = spec.placeholder
    val semanticsTextFieldPlaceholder = emptyValuePlaceholderText.asString()
    val hasEmptyValuePlaceholder = semanticsTextFieldPlaceholder.isNotBlank()
    // Height is derived only from the size, so it is recomputed only when spec.size changes.
    val minHeight = remember(spec.size) { InputDefaults.getInputHeight(spec.size) }
    // Although the whole spec is passed in, the padding is recomputed only when the size or the
    // presence of a placeholder changes, because only those two values are keys.
    val contentPadding =
        remember(spec.size, hasEmptyValuePlaceholder) { InputDefaults.getPaddingValues(spec, hasEmptyValuePlaceholder) }
    val isErrorBlank = spec.errorText.isNullOrBlank()
    // A parent can disable the whole input through LocalEnabled even when spec.enabled is true;
    // every enabled check below uses this combined value.
    val isComponentEnabled = spec.enabled && LocalEnabled.current
    val interactionSource = rememberInteractionSource()
    val focused by interactionSource.collectIsFocusedAsState()
    // Becomes true on the first text change and is saved across recreation. It is reset only by
    // the focus-loss branch in focusRestorer.
    var edited by rememberSaveable { mutableStateOf(false) }
    // Error styling shows only while an error exists and the user has not typed since the last
    // reset. Example: errorText "Required" with edited false gives invalid true; after one typed
    // character, invalid becomes false until edited is reset.
    val invalid = !isErrorBlank && !edited
    // This single transition drives both the background and the border animations on the text
    // field, so the two always change together as the enabled, invalid or interaction state
    // changes.
    val transition =
        updateTransition(
            interactionSource.collectInteractionState(isComponentEnabled, invalid, false),
            label = "InputTransition",
        )
    // Set when focus is restored and passed to CursorPositionEffect; it is cleared only on a later
    // focus loss after setupCursorEffectChanged has fired.
    var skipSetupCursorEffect by rememberSaveable { mutableStateOf(false) }
    // Guards that clearing: it becomes true only through setupCursorEffectChanged. Restoring focus
    // sets it back to false, so a focus loss in between leaves the skip flag in place.
    var skipSetupCursorEffectChangeAllowed by rememberSaveable { mutableStateOf(false) }
    // Keyed on value and onValueChange so the lambda always copies the current text; a stale value
    // here would overwrite newer text when the cursor is moved.
    val onCursorChange =
        remember(value, onValueChange) {
            { position: CursorPosition ->
                onValueChange(
                    value.copy(selection = position.toTextRange(value.text)),
                )
            }
        }
    // Remembered without keys because it only writes a saveable state variable, so
    // CursorPositionEffect receives the same lambda instance on every recomposition.
    val setupCursorEffectChanged = remember {
        { skipSetupCursorEffectChangeAllowed = true }
    }
    CursorPositionEffect(
        cursorPosition,
        focused,
        onCursorChange,
        skipSetupCursorEffect,
        setupCursorEffectChanged,
    )
    // The colour is resolved from the enabled, invalid and interaction state. The same style is
    // used for the real text and for the entered-value widget in the decoration box, so both
    // match.
    val valueTextStyle =
        textStyles.getValue().copy(
            color = colors.textColor(isComponentEnabled, invalid, interactionSource).value,
        )

    // Sets the gap between the text field and the form helper below it.
    val arrangement = Arrangement.verticalArrangement(AlrorixBaseSpacings.Space2X)

    // The component type and placeholder are exposed as semantics on the outer Column so tests can
    // find the input and read its placeholder.
    Column(
        modifier =
            modifier
                .semantics {
                    componentType = SemanticsComponentType.Input
                    textFieldPlaceholder = semanticsTextFieldPlaceholder
                },
        verticalArrangement = arrangement,
        horizontalAlignment = Alignment.Start,
    ) {
        // Inside onValueChange, edited is set only when the text differs; selection-only changes
        // such as cursor moves do not hide the error. The check compares against the untransformed
        // new text.
        BasicTextField(
            value = value,
            onValueChange = { newTextFieldValue ->
                if (value.text != newTextFieldValue.text) edited = true

                // Input is limited to 8000 characters
                val finalTextValue =
                    if (valueTransformation == null) {
                        // Example: pasting so the text reaches 8010 characters keeps the first
                        // 8000 and collapses the cursor to position 8000, discarding the original
                        // selection.
                        if (newTextFieldValue.text.length > 8000) {
                            newTextFieldValue.copy(
                                text = newTextFieldValue.text.take(8000),
                                selection = TextRange(8000),
                            )
                        } else {
                            // Within the limit the value passes through unchanged, keeping the
                            // selection and composition produced by the text field.
                            newTextFieldValue
                        }
                    } else {
                        // The transformation runs before the cap, so its output is what gets
                        // limited to 8000 characters.
                        val transformedText =
                            valueTransformation(newTextFieldValue.text)
                                .take(8000)
                        // After a transformation the cursor is always moved to the end. For
                        // example, transformed text "ABC" gets TextRange(3) even if the user typed
                        // in the middle.
                        newTextFieldValue.copy(
                            text = transformedText,
                            selection = TextRange(transformedText.length),
                        )
                    }
                onValueChange(finalTextValue)
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .backgroundAnimation(InputDefaults.getBackgroundAnimationSpec(colors), transition)
                    .borderAnimation(InputDefaults.getBorderAnimationSpec(colors), transition)
                    .defaultMinSize(minHeight = minHeight)
                    .focusHighlight()
                    .skipEnterKey()
                    .focusRestorer(focusOrderSpec.focusRequester, spec.restoreFocus) { _, isFocused, restored ->
                        if (restored) {
                            // A restored focus starts a new cycle: the cursor effect is told to
                            // skip, and clearing that skip waits until the effect signals again.
                            skipSetupCursorEffect = true
                            skipSetupCursorEffectChangeAllowed = false
                        }
                        // Losing focus after the effect has signalled clears the skip and resets
                        // edited, so an errorText that is still set shows as invalid again.
                        if (!isFocused && skipSetupCursorEffectChangeAllowed) {
                            skipSetupCursorEffect = false
                            edited = false
                        }

                        // The caller is notified on every focus callback, after the internal flags
                        // have been updated.
                        onFocusChange?.invoke(isFocused)
                    }
                    .focusProperties {
                        // When disabled, the field cannot take focus, so Tab navigation passes
                        // over it.
                        canFocus = isComponentEnabled
                        // Overrides the next focus target only when the spec supplies one;
                        // otherwise default focus ordering applies.
                        focusOrderSpec.next?.let { next = it }
                    }
                    .testTag("input__basicTextField"),
            enabled = isComponentEnabled,
            readOnly = false,
            textStyle = valueTextStyle,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions.fromSubmit(onSubmit),
            singleLine = true,
            maxLines = 1,
            minLines = 1,
            visualTransformation =
                if (value.text.isEmpty() && !focused) {
                    // While the field is empty and unfocused, no transformation is drawn; once it
                    // is focused, the transformation applies even to empty text.
                    VisualTransformation.None
                } else {
                    visualTransformation
                },
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colors.getCursorColor()),
            decorationBox = { innerTextField ->
                val size = spec.size
                val placeholder =
                    InputWidgetsFactory.getEmptyValuePlaceholder(size, emptyValuePlaceholderText, isComponentEnabled, textStyles)
                val label =
                    InputWidgetsFactory.getLabel(size, hasEmptyValuePlaceholder, emptyValuePlaceholderText, isComponentEnabled)
                val decoratedTrailingIcon: (@Composable () -> Unit)? =
                    trailingIcon
                        ?: if (spec.clearButtonVisibilityType == InputClearButtonVisibilityType.Never) {
                            // With Never and no custom icon, the trailing slot stays empty.
                            null
                        } else {
                            @Composable {
                                // The default trailing content is the clear button, built from the
                                // current text, focus and enabled state of this input.
                                ClearButton(
                                    text = value.text,
                                    hasTrailingHint = spec.hint != null,
                                    focused = focused,
                                    enabled = isComponentEnabled,
                                    inputSize = size,
                                    onClick = {
                                        if (onClearButtonClick != null) {
                                            // A custom handler replaces the default clearing
                                            // entirely; the field is not emptied unless the
                                            // handler does it.
                                            onClearButtonClick()
                                        } else {
                                            // The default clear resets both the text and the
                                            // selection to an empty TextFieldValue. In either
                                            // branch, focus is then requested back to the field.
                                            onValueChange(TextFieldValue())
                                        }
                                        focusOrderSpec.focusRequester.requestFocus()
                                    },
                                    clearButtonVisibilityType = spec.clearButtonVisibilityType,
                                )
                            }
                        }
                val valueText =
                    InputWidgetsFactory.getEnteredValuePlaceholder(isComponentEnabled, focused, valueTextStyle, visualTransformation)
                val hint = InputWidgetsFactory.getTrailingHint(spec.hint, isComponentEnabled, textStyles.getHint())
                TextFieldDefaults.DecorationBox(
                    value = value.text,
                    innerTextField = innerTextField,
                    enabled = isComponentEnabled,
                    singleLine = true,
                    visualTransformation = visualTransformation,
                    interactionSource = interactionSource,
                    isError = invalid,
                    errorText = spec.errorText.asString(),
                    errorLabel = stringResource(InputStrings.errorLabel),
                    label = label,
                    valueText = valueText,
                    placeholder = placeholder,
                    leadingIcon = leadingIcon,
                    trailingIcon = decoratedTrailingIcon,
                    hint = hint,
                    colors = colors,
                    textStyles =
                        TextFieldTextStyles(
                            textStyles.getValue(),
                            textStyles.getLabelStart(),
                            textStyles.getEmptyValuePlaceholder(),
                            textStyles.getLabelEnd(),
                        ),
                    sizes = InputDefaults.getTextFieldPaddings(spec),
                    insets = InputDefaults.BaseBorderWidth,
                    contentPadding = contentPadding,
                )
            },
        )

        // Disabled takes priority over invalid. For example, a disabled input with an error gets
        // the Disabled state, yet the error text is still passed because invalid does not depend
        // on enabled.
        val formHelperState =
            when {
                !isComponentEnabled -> FormHelperSpec.State.Disabled
                invalid -> FormHelperSpec.State.Invalid
                else -> FormHelperSpec.State.Default
            }
        // The error text reaches the helper only while invalid; otherwise it is replaced with
        // empty text and the description is shown with that state.
        val formHelperSpec =
            FormHelperSpec(
                spec.description,
                spec.errorText
                    .takeIf { invalid }
                    .orEmpty(),
                formHelperState,
            )

        // The helper is always composed under the field, even when both the description and the
        // error text are empty.
        AlrorixFormHelper(
            formHelperSpec,
            Modifier.testTag("input__formHelper"),
        )
    }
}

/**
 * Default for both overloads: it resolves the optional transformation text, coloured for the
 * combined enabled state, into an AnnotatedString. It remembers the resulting transformation keyed
 * on that text. Null or blank text gives VisualTransformation.None; for example,
 * transformationText null means the value is drawn as typed.
 */
@Composable
private fun rememberVisualTransformation(res: TextRes?, enabled: Boolean): VisualTransformation {
    val isEnabled = enabled && LocalEnabled.current
    val text = res?.toAnnotatedString(isEnabled)
    return remember(text) {
        if (text != null && text.isNotBlank()) {
            AnnotatedStringVisualTransformation(text)
        } else {
            VisualTransformation.None
        }
    }
}

/**
 * Returning true for every Enter key event consumes it in the preview pass, so the text field
 * never receives hardware Enter, whether the key is pressed or released.
 */
private fun Modifier.skipEnterKey(): Modifier = onPreviewKeyEvent { it.key == Key.Enter }
