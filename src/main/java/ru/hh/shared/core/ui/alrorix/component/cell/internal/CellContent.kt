/*
 * Renders the text body of a cell from a CellSpec.Content variant. CellContent picks one of three
 * column layouts by the variant's type and passes each the caller's modifier with 1dp of vertical
 * padding added. Each layout stacks Title, Subtitle and Description rows spaced by Space1X. Those
 * three text helpers differ only in typography, style and test tag, and each cuts its text off
 * with an ellipsis at the spec's maxLines. Any other content variant draws nothing.
 */
package ru.hh.shared.core.ui.alrorix.component.cell.internal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import arrangement.verticalArrangement
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.alrorixPadding
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCellTestTags

@Composable
internal fun CellContent(
    contentSpec: CellSpec.Content,
    modifier: Modifier = Modifier,
) {
    // The padding is chained after the caller's modifier, so it sits inside any padding the caller
    // already set, and all three layouts receive it.
    val paddingModifiers = modifier.padding(vertical = 1.dp)

    // Content subtypes not matched below fall to the else branch and render empty instead of
    // failing.
    when (contentSpec) {
        is CellSpec.Content.SubtitleTitle -> SubtitleTitle(contentSpec, paddingModifiers)
        is CellSpec.Content.TitleSubtitle -> TitleSubtitle(contentSpec, paddingModifiers)
        is CellSpec.Content.TitleSubtitleDescription -> TitleSubtitleDescription(contentSpec, paddingModifiers)
        else -> Unit
    }
}

@Composable
private fun SubtitleTitle(
    title: CellSpec.Content.SubtitleTitle,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.verticalArrangement(AlrorixBaseSpacings.Space1X),
    ) {
        // The subtitle is placed above the title in this layout; either one may be null and is
        // then skipped, which can leave the column with one child or none.
        title.subtitle?.let { Subtitle(it) }
        title.title?.let { Title(it) }
    }
}

@Composable
private fun TitleSubtitle(
    subtitle: CellSpec.Content.TitleSubtitle,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.verticalArrangement(AlrorixBaseSpacings.Space1X),
    ) {
        subtitle.title?.let { Title(it) }

        val subtitleSpec = subtitle.subtitle
        // The loader appears only when loading is true and a subtitle exists; if loading is true
        // but the subtitle is null, nothing is drawn under the title.
        if (subtitle.loading && subtitleSpec != null) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Space1X end padding separates the 16-size loader from the subtitle text, and
                // the row centres the two vertically.
                AlrorixLoader(
                    spec = LoaderSpec.Size16,
                    modifier = Modifier.alrorixPadding(
                        end = AlrorixBaseSpacings.Space1X,
                    ),
                )
                Subtitle(subtitleSpec)
            }
        } else {
            // The plain subtitle is used when not loading, or when loading but the subtitle is
            // null, in which case nothing is drawn.
            subtitleSpec?.let { Subtitle(it) }
        }
    }
}

@Composable
private fun TitleSubtitleDescription(
    description: CellSpec.Content.TitleSubtitleDescription,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.verticalArrangement(AlrorixBaseSpacings.Space1X),
    ) {
        // All three texts are used without null checks, so this variant always draws three rows.
        Title(description.title)
        Subtitle(description.subtitle)
        Description(description.description)
    }
}

@Composable
private fun Title(
    spec: CellSpec.Content.TextSpec,
    modifier: Modifier = Modifier,
) {
    // The Title test tag lets UI tests find this text; it uses LabelRegular2 with the default text
    // style.
    AlrorixText(
        modifier = modifier
            .testTag(AlrorixCellTestTags.Title),
        spec = MTextSpec(
            text = spec.text,
            typography = AlrorixTextTypography.LabelRegular2,
        ),
        maxLines = spec.maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun Subtitle(
    spec: CellSpec.Content.TextSpec,
    modifier: Modifier = Modifier,
) {
    // The Secondary style with the smaller LabelRegular3 sets the subtitle apart from the title.
    AlrorixText(
        modifier = modifier
            .testTag(AlrorixCellTestTags.Subtitle),
        spec = MTextSpec(
            text = spec.text,
            typography = AlrorixTextTypography.LabelRegular3,
            style = MTextSpec.Style.Secondary,
        ),
        maxLines = spec.maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun Description(
    spec: CellSpec.Content.TextSpec,
    modifier: Modifier = Modifier,
) {
    // The Tertiary style gives the description the same size as the subtitle but a lower emphasis.
    AlrorixText(
        modifier = modifier
            .testTag(AlrorixCellTestTags.Description),
        spec = MTextSpec(
            text = spec.text,
            typography = AlrorixTextTypography.LabelRegular3,
            style = MTextSpec.Style.Tertiary,
        ),
        maxLines = spec.maxLines,
        overflow = TextOverflow.Ellipsis,
    )
}
