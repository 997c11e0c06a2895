/*
 * Wraps a plain auto-renewal string as a parcelable custom text resource styled with LabelRegular2
 * typography and the Positive text colour. asTextBundle builds the styled bundle, and both string
 * accessors derive from it, so the styling is defined in one place.
 */
package ru.hh.applicant.feature.resume.presentation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix.component.text.withTextAndColorStyle

@Immutable
@Parcelize
class ResumeAutoRenewalTextRes(
    private val autoRenewalText: String,
) : TextRes.CustomTextRes {

    @Composable
    override fun asString(): String {
        // Plain text is read from the enabled bundle, and taking .text drops the style spans.
        return asTextBundle(true).annotatedString().text
    }

    @Composable
    override fun asAnnotatedString(enabled: Boolean): AnnotatedString {
        return asTextBundle(enabled).annotatedString()
    }

    @Composable
    override fun asTextBundle(enabled: Boolean): TextBundle {
        val builder = TextBundle.Builder()
        builder.appendAnnotatedString {
            // The enabled flag is only forwarded to this style helper, which decides how the
            // disabled state looks.
            withTextAndColorStyle(
                AlrorixTextTypography.LabelRegular2,
                MTextSpec.Style.Positive,
                enabled,
            ) {
                append(autoRenewalText)
            }
        }
        return builder.build()
    }
}
