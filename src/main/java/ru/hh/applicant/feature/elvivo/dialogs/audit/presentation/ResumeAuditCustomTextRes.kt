/*
 * A parcelable text for the resume audit dialog: the action in bold on its own line, then the
 * title, plural and trailing text joined by spaces. The plain string and the text bundle are both
 * built from this one annotated string.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.text.TextBundle
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The resume audit dialog's text: the action in bold, then the searches the resume was shown in and its views.
 */
@Parcelize
internal data class ResumeAuditCustomTextRes(
    val textAction: String,
    val textTitle: String,
    val plural: String,
    val textAfterPlural: String,
) : TextRes.CustomTextRes {

    /**
     * Keeps the same characters, line break included, but drops the bold span.
     */
    @Composable
    override fun asString(): String = asAnnotatedString(true).text

    @Composable
    override fun asTextBundle(transformText: Boolean): TextBundle =
        TextBundle.Builder().apply { appendAnnotatedString { append(asAnnotatedString(transformText)) } }.build()

    @Composable
    override fun asAnnotatedString(transformText: Boolean): AnnotatedString = buildAnnotatedString {
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(textAction) }
        append("\n")
        // Example: action "Audit", title "Shown in", plural "12 searches" and after-text "and
        // viewed" give a bold "Audit", a line break, then "Shown in 12 searches and viewed".
        append(listOf(textTitle, plural, textAfterPlural).joinToString(" "))
    }
}
