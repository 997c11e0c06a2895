/*
 * Renders a fixed-size action card that shows a ring progress chart with a completed/total
 * counter, above a title of up to three lines. PieChartTitleCard reads the counts and title from a
 * PieChartCardSpec, picks theme colours and passes the counts to PieChartComponent.
 * PieChartComponent turns them into a sweep angle, draws two arcs on a Canvas and centres the
 * counter text over them. A click on the card goes straight to the supplied callback.
 */
package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Composable
internal fun PieChartComponent(
    completed: Int,
    total: Int,
    strokeColor: Color,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // Share of a full turn covered by progress: 3 of 4 gives 0.75 × 360 = 270 degrees. A zero
    // total skips the division and yields 360, so 0/0 draws a complete ring.
    val progressDegrees = if (total == 0) 360f else (completed.toFloat() / total) * 360f

    Box(
        modifier = modifier
            .size(40.dp)
            .background(Color.Transparent, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Canvas(modifier = Modifier.size(40.dp)) {
            // Converts the 4dp stroke to pixels for the current density; with round caps each arc
            // end extends by half this width.
            val strokeWidth = 4.dp.toPx()
            val stroke = Stroke(
                width = strokeWidth,
                cap = StrokeCap.Round
            )
            // Arcs start from the top of the circle
            rotate(degrees = -90f) {
                // The remainder sweeps counter-clockwise (negative angle) from the top. With 270
                // degrees of progress it covers the 90 degrees to the left of the top, so the two
                // arcs together close the circle.
                drawArc(
                    color = backgroundColor,
                    startAngle = 0f,
                    sweepAngle = -(360f - (progressDegrees)),
                    useCenter = false,
                    style = stroke
                )
                // Drawn after the remainder so the progress arc, including its round caps, sits on
                // top where the two arcs meet.
                drawArc(
                    color = strokeColor,
                    startAngle = 0f,
                    sweepAngle = progressDegrees,
                    useCenter = false,
                    style = stroke
                )
            }
        }

        // The Box's centre alignment places this counter in the middle of the ring.
        AlrorixText(
            MTextSpec(
                text = "$completed/$total",
                typography = AlrorixTextTypography.SubtitleSemibold3,
                style = MTextSpec.Style.Accent
            )
        )
    }
}

@Composable
internal fun PieChartTitleCard(
    model: PieChartCardSpec,
    onClickAction: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both the outer Box and the card force 132 by 132 dp, so the card keeps that size whatever
    // constraints its parent gives.
    Box(
        modifier = modifier
            .requiredSize(132.dp),
        contentAlignment = Alignment.TopStart
    ) {
        AlrorixCardBySpecV1(
            spec = CardSpecV1(
                appearance = CardSpecV1.Appearance.Blank(shadow = CardSpecV1.Shadow.NoShadow),
                contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
                borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static400)
            ),
            modifier = Modifier
                .requiredSize(132.dp, 132.dp),
            onClick = { onClickAction() }
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                val strokeColor = AlrorixTheme.colors.background.secondary
                val backgroundColor = AlrorixTheme.colors.icon.accent

                // The locals are passed crosswise: the progress arc is drawn in icon.accent and
                // the remainder in background.secondary.
                PieChartComponent(
                    completed = model.chartData.completed,
                    total = model.chartData.total,
                    strokeColor = backgroundColor,
                    backgroundColor = strokeColor,
                    modifier = Modifier.testTag("action_pie_chart_title_card")
                )
                // This weighted spacer takes all free height, which keeps the chart at the top and
                // pushes the title to the bottom of the card.
                Spacer(modifier = Modifier.weight(1f))
                // Long titles are cut at three lines and end with an ellipsis.
                AlrorixText(
                    spec = MTextSpec(model.title, AlrorixTextTypography.ParagraphRegular3, MTextSpec.Style.Primary),
                    modifier = Modifier.testTag("action_card__title_text"),
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
        }
    }
}
