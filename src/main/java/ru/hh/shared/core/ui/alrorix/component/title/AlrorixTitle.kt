/*
 * Renders a TitleSpec as a column holding the title and, when the spec has one, the description
 * under it, with Space2X between them. The spec's alignment sets both the column's horizontal
 * alignment and each text's alignment, and its size sets the typography pair. Both texts go
 * through the private TitleText, which maps the spec's colour style onto MTextSpec's own and cuts
 * long text with an ellipsis after the text's maxLines. Each text carries its tag from TitleTags,
 * so tests can find the title and the description apart.
 */
package ru.hh.shared.core.ui.alrorix.component.title

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A block title: the title over its description, both left or centre aligned.
 */
@Composable
fun AlrorixTitle(
    spec: TitleSpec,
    modifier: Modifier = Modifier,
) {
    // One pair feeds both the column and the texts so they always agree: Left gives Start with
    // TextAlign.Start, Center gives CenterHorizontally with TextAlign.Center.
    val (horizontalAlignment, textAlign) = when (spec.alignment) {
        TitleSpec.TitleAlignment.Left -> Alignment.Start to TextAlign.Start
        TitleSpec.TitleAlignment.Center -> Alignment.CenterHorizontally to TextAlign.Center
    }
    // Medium is the only size, so this when covers every case; adding a Size won't compile until
    // its typography pair is added here.
    val (titleTypography, descriptionTypography) = when (spec.size) {
        TitleSpec.Size.Medium -> AlrorixTextTypography.TitleSemibold5 to AlrorixTextTypography.ParagraphRegular2
    }
    Column(
        modifier = modifier,
        horizontalAlignment = horizontalAlignment,
        verticalArrangement = Arrangement.spacedBy(AlrorixBaseSpacings.Space2X.value),
    ) {
        TitleText(spec.title, titleTypography, textAlign, Modifier.testTag(TitleTags.Title))
        // A null description adds no second child, so spacedBy puts no gap under a lone title.
        spec.description?.let {
            TitleText(it, descriptionTypography, textAlign, Modifier.testTag(TitleTags.Description))
        }
    }
}

/**
 * Shows one text of the title with the typography and alignment the caller resolved.
 */
@Composable
private fun TitleText(
    text: TitleSpec.TitleText,
    typography: AlrorixTextTypography,
    textAlign: TextAlign,
    modifier: Modifier,
) {
    AlrorixText(
        spec = MTextSpec(
            text = text.text,
            typography = typography,
            style = when (text.style) {
                // The two styles map one to one onto MTextSpec's styles of the same names.
                TitleSpec.TitleText.TitleTextStyle.Primary -> MTextSpec.Style.Primary
                TitleSpec.TitleText.TitleTextStyle.Secondary -> MTextSpec.Style.Secondary
            },
        ),
        modifier = modifier,
        maxLines = text.maxLines,
        overflow = TextOverflow.Ellipsis,
        textAlign = textAlign,
    )
}
