/*
 * Works out one fixed height for course cards that fits the tallest expected content. It measures
 * the longest name and the longest duration at the card's inner width, then adds the fixed
 * paddings, footer and spacing. It also exposes the fixed card width so callers can lay the cards
 * out.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import career.courses.preview.CareerCoursesPreviewItem
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.utils.compose.dpToPx

val smallSpacing = 8.dp

private val cardWidth = 280.dp

private val horizontalPadding = 16.dp
private val verticalPadding = 20.dp
private val footerHeight = 40.dp
private val bottomSpacing = 32.dp

/**
 * Inner text width: 280 - 2 × 16 = 248dp.
 */
private val contentWidth = cardWidth - horizontalPadding * 2

fun getCardWidth() = cardWidth

@Composable
internal fun getCareerCoursesPreviewCardMaxHeight(
  courses: List<CareerCoursesPreviewItem>,
  textMeasurer: TextMeasurer,
): Dp {
  // The longest name is chosen by character count and remembered for each courses list. maxBy
  // throws on an empty list, so the list must hold at least one course.
  val longestName = remember(courses) {
    courses.maxBy { it.name.length }.name
  }
  val longestDuration = remember(courses) {
    // A null duration counts as empty text, so if every duration is null the measured text is
    // empty.
    courses.maxBy { it.duration.orEmpty().length }.duration.orEmpty()
  }
  val constraints = Constraints(maxWidth = contentWidth.dpToPx().toInt())
  val alrorixTextStyles = AlrorixTheme.textStyles

  // The name is capped at two lines, so a longer name cannot make the card taller than two lines
  // of text.
  val nameTextLayoutResult = textMeasurer.measure(
    text = longestName,
    style = alrorixTextStyles.subtitle.medium,
    maxLines = 2,
    constraints = constraints,
  )

  val durationTextLayoutResult = textMeasurer.measure(
    text = longestDuration,
    style = alrorixTextStyles.label.regular,
    maxLines = 1,
    constraints = constraints,
  )

  val density = LocalDensity.current
  val nameTextHeight = with(density) { nameTextLayoutResult.size.height.toDp() }
  val durationTestHeight = with(density) { durationTextLayoutResult.size.height.toDp() }

  // The fixed part is 20 × 2 + 40 + 8 + 32 = 120dp. With a 44dp name and a 16dp duration, the card
  // is 180dp tall.
  return nameTextHeight + durationTestHeight + verticalPadding * 2 + footerHeight + smallSpacing + bottomSpacing
}
