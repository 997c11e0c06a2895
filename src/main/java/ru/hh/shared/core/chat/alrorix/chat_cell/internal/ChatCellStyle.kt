/*
 * Gathers the chat cell's visual settings: text size and spacing, preview text styles, theme
 * colours, the focus border, the background colour animation and the date label. The colors getter
 * builds a ChatCellColors from AlrorixTheme. getFocusedBorderSpec and getBackgroundAnimationSpec
 * take that colour set as input. getDateText picks a label format from how recent a timestamp is.
 */
package ru.hh.shared.core.chat.alrorix.chat_cell.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.AnimatedColorSpec
import ui.border.BorderStyle
import color.backgroundColor
import java.util.Date
import resources.R
import ru.hh.shared.core.chat.alrorix.chat_cell.ChatCellSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.models.ComponentInteractionState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.utils.android.formatDayMonth
import ru.hh.shared.core.utils.android.formatDayMonthYy
import ru.hh.shared.core.utils.android.formatTime
import ru.hh.shared.core.utils.android.isThisYear
import ru.hh.shared.core.utils.android.isToday
import ru.hh.shared.core.utils.android.isWithinLastWeek
import ru.hh.shared.core.utils.android.weekdayIndexOfDate
import text.asTextRes

internal object ChatCellStyle {

  val fontSize = 16.sp
  val spacing = 9.dp

  /**
   * The when is exhaustive over the preview styles, so adding a style needs a branch here.
   */
  fun getTextPreviewStyle(textPreview: ChatCellSpec.TextPreview): MTextSpec.Style =
    when (textPreview.style) {
      ChatCellSpec.TextPreview.Style.Default -> MTextSpec.Style.Secondary
      ChatCellSpec.TextPreview.Style.Invite -> MTextSpec.Style.Positive
      ChatCellSpec.TextPreview.Style.Reject -> MTextSpec.Style.Negative
      ChatCellSpec.TextPreview.Style.Typing -> MTextSpec.Style.Accent
    }

  /**
   * Each read builds a new ChatCellColors from the current theme palette. The background comes
   * from backgroundColor, while the hovered, pressed and focus colours come from the cell
   * component palette.
   */
  val colors: ChatCellColors
    @Composable
    @ReadOnlyComposable
    get() {
      val palette = AlrorixTheme.colors
      return ChatCellColors(
        background = backgroundColor(palette),
        backgroundHovered = palette.component.cell.background.hovered,
        backgroundPressed = palette.component.cell.background.pressed,
        strokeFocused = palette.component.cell.stroke.focused
      )
    }

  /**
   * Returns the theme's delivered or read icon value for the state, as an Int.
   */
  fun getReadIconColor(readIcon: ChatCellSpec.ReadIcon): Int {
    val icons = AlrorixTheme.icons
    return when (readIcon) {
      ChatCellSpec.ReadIcon.Delivered -> icons.delivered
      ChatCellSpec.ReadIcon.Read -> icons.read
    }
  }

  @Composable
  fun getFocusedBorderSpec(colors: ChatCellColors): BorderStyle.Rect =
    BorderStyle.Rect(
      width = 4.dp,
      color = colors.strokeFocused,
      borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0),
    )

  /**
   * remember keyed on colors keeps the same lambda while the colour set stays equal. Because
   * ChatCellColors is a data class, an equal palette does not produce a new lambda on
   * recomposition.
   */
  @Composable
  fun getBackgroundAnimationSpec(colors: ChatCellColors): AnimatedColorSpec.FillShape =
    AnimatedColorSpec.FillShape(
      tag = "ChatCellBackgroundColor",
      shape = RectangleShape,
      colors = remember(colors) {
        { interactionState: ComponentInteractionState -> colors.getBackgroundColor(interactionState) }
      },
    )

  @Composable
  fun getDateText(timestamp: Long): TextRes {
    // The Date is rebuilt only when the timestamp changes.
    val date = remember(timestamp) { Date(timestamp) }
    // Branches are tried in order and the first match wins. Today shows the time, the last week
    // shows a weekday name, the current year shows day and month, and anything older also shows
    // the year.
    return when {
      date.isToday() -> date.formatTime().asTextRes()
      date.isWithinLastWeek() -> {
        // The weekday index is used directly on the string array, so the array order must match
        // the numbering weekdayIndexOfDate returns.
        val weekDays = stringArrayResource(id = R.array.weekdays)
        weekDays[date.weekdayIndexOfDate()].asTextRes()
      }

      date.isThisYear() -> date.formatDayMonth().asTextRes()
      else -> date.formatDayMonthYy().asTextRes()
    }
  }
}
