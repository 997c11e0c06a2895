/*
 * Draws one FAQ row. The caller owns whether it is open, passing isExpanded and an onClick that
 * toggles it. The arrow's angle and the answer's appearance are both animated from the transitions
 * held in FAQItemTransitions.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A question about HH PRO; a tap on it shows or hides its answer, with the arrow turned while it is shown.
 */
@Composable
internal fun FAQItem(
    spec: FAQItemSpec,
    isExpanded: Boolean,
    onClick: () -> Unit,
) {
    // The rotation animates toward the angle matching isExpanded, so toggling eases the arrow
    // round instead of snapping it.
    val rotation by animateFloatAsState(FAQItemTransitions.getArrowRotation(isExpanded), FAQItemTransitions.RotationSpec)
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Only the question row is clickable, so tapping the answer text does not collapse it.
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            // The question is a plain String wrapped here, while the answer already arrives as a
            // TextRes.
            AlrorixText(
                textRes = TextRes.fromString(spec.question),
                typography = AlrorixTextTypography.SubtitleSemibold3,
                modifier = Modifier.weight(1f),
            )
            // The chevron is decorative, with a null content description, and turns with the
            // animated angle.
            Image(painterResource(AlrorixTheme.icons.chevronDown.id), contentDescription = null, modifier = Modifier.rotate(rotation))
        }
        // While collapsed the answer leaves the composition once its exit transition ends, so it
        // takes no space.
        AnimatedVisibility(visible = isExpanded, enter = FAQItemTransitions.EnterTransition, exit = FAQItemTransitions.ExitTransition) {
            AlrorixText(
                textRes = spec.answer,
                typography = AlrorixTextTypography.ParagraphRegular3,
                style = MTextSpec.Style.Secondary,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}
