/*
 * Wraps a string resource as styled link text that the shared text components can render. Every
 * output starts from one TextBundle built by asTextBundle, holding a single LinkInlineSpec.
 * asString returns just its plain text, and asAnnotatedString returns its styled form. Being
 * @Parcelize and @Immutable, the object can be saved in parcelable state and treated as stable by
 * Compose.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.ui.alrorix.component.link.LinkSpec
import ru.hh.shared.core.ui.alrorix.component.link.inline.LinkInlineSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Immutable
@Parcelize
class ResumeAutoUpdateLinkTextRes(
    @StringRes private val textResId: Int,
    private val isActive: Boolean,
) : TextRes.CustomTextRes {

    /**
     * Builds the bundle with transformText set to true and keeps only the .text of the annotated
     * string, so link styling and annotations are dropped.
     */
    @Composable
    override fun asString(): String = asTextBundle(true).annotatedString().text

    @Composable
    override fun asTextBundle(transformText: Boolean): TextBundle {
        return TextBundle.Builder().apply {
            // The style follows isActive: true renders as LinkSpec.Style.Positive and false as
            // Accent. The typography is always LabelRegular2.
            add(
                LinkInlineSpec(
                    TextRes.fromRes(textResId),
                    "",
                    typography = AlrorixTextTypography.LabelRegular2,
                    style = if (isActive) LinkSpec.Style.Positive else LinkSpec.Style.Accent
                )
            )
        }.build()
    }

    /**
     * Reuses asTextBundle with the caller's transformText, so the text keeps its link styling,
     * unlike asString.
     */
    @Composable
    override fun asAnnotatedString(transformText: Boolean): AnnotatedString {
        return asTextBundle(transformText).annotatedString()
    }
}
