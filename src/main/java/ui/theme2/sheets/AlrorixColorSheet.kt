package ui.theme2.sheets

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import ui.theme2.ColorPalette

/**
 * The theme's colours by the component that uses them (AlrorixTheme.colorSheet.form.helper), taken from [palette].
 */
@Immutable
class AlrorixColorSheet(palette: ColorPalette) {

    val form: Form = Form(
        helper = FormHelper(
            content = FormHelper.Content(accent = palette.text.secondary),
            contentInvalid = FormHelper.ContentInvalid(accentAlert = palette.text.negative, disabled = palette.text.tertiary),
        ),
    )

    /** The colours of form fields' parts. */
    @Immutable
    class Form(val helper: FormHelper)

    /** The helper text under a form field: as usual, and for a field that is invalid or disabled. */
    @Immutable
    class FormHelper(val content: Content, val contentInvalid: ContentInvalid) {

        @Immutable
        class Content(val accent: Color)

        @Immutable
        class ContentInvalid(val accentAlert: Color, val disabled: Color)
    }
}
