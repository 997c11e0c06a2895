/*
 * Holds the resume list's loading placeholders as stored composable lambda values, built from
 * skeleton blocks, spacers and skeleton cards. Each value is composed only when a caller invokes
 * it. The skeleton card lambdas use titleSkeletonBar and contentSkeletonBar as their content.
 * listSkeletonContent only delegates to ResumeListSkeletonContent.
 */
package ru.hh.applicant.feature.resume.list.presentation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.hh.shared.core.ui.alrorix.component.AlrorixHorizontalSpacer
import ru.hh.shared.core.ui.alrorix.component.AlrorixVerticalSpacer
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSkeletonShape
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec
import ru.hh.shared.core.ui.alrorix.component.card.alrorixCardSkeletonFromSpec
import ru.hh.shared.core.ui.alrorix.component.cell.skeleton.SkeletonCellSpec
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Shared composable lambdas that make up the resume list skeleton.
 */
public object ComposableSingletonsResumeListSkeletonContent {
  /**
   * Places two ResumeSkeletonCell calls with a 12dp horizontal spacer between them. Both use a
   * square Size24 avatar and SubtitleTitle content. Only the first gets a modifier, asking for
   * 0.96 of the available width. How the three children are arranged depends on the layout the
   * caller runs this lambda in.
   */
  public val pagerSkeletonItem: @Composable PagerScope.(page: Int) -> Unit =
      { page: Int ->
        ResumeSkeletonCell(
          content = SkeletonCellSpec.Content.SubtitleTitle,
          modifier = Modifier.fillMaxWidth(0.96f),
          avatarSpec = SkeletonCellSpec.SkeletonAvatarSpec(
            shape = AvatarSkeletonShape.Square,
            size = AvatarStyle.Size.Size24
          )
        )
        AlrorixHorizontalSpacer(size = 12.dp)
        ResumeSkeletonCell(
          content = SkeletonCellSpec.Content.SubtitleTitle,
          avatarSpec = SkeletonCellSpec.SkeletonAvatarSpec(
            shape = AvatarSkeletonShape.Square,
            size = AvatarStyle.Size.Size24
          )
        )
      }

  public val titleSkeletonBar: @Composable () -> Unit = @Composable {
    AlrorixSkeletonObject(
      width = 0.dp,
      height = 22.dp,
      modifier = Modifier.fillMaxWidth()
    )
  }

  /**
   * Passed as content to the second skeleton card. At 60dp it is the tallest single block in the
   * item.
   */
  public val contentSkeletonBar: @Composable () -> Unit = @Composable {
    AlrorixSkeletonObject(
      width = 0.dp,
      height = 60.dp,
      modifier = Modifier.fillMaxWidth()
    )
  }

  /**
   * Stacks the blocks top to bottom with fixed spacers of 8, 4, 17, 12, 16 and 24dp between the
   * groups. The blocks come in this order: the header row, two fixed-width lines, a full-width
   * line, two cards and a final 40dp bar.
   */
  public val resumeItemSkeleton: @Composable () -> Unit = @Composable {
    Column {
      // The row's 12dp side padding and spacedBy(12.dp) gap must leave room for both children. For
      // example, at 360dp the inner width is 336dp. The first block then takes 0.82 × 336 ≈
      // 275.5dp, leaving about 48.5dp after the gap for the 48dp square.
      Row(
        modifier = Modifier
          .padding(horizontal = 12.dp)
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Only the height is fixed here. The 0.82 width fraction sets the horizontal extent
        // relative to the row's inner width.
        AlrorixSkeletonObject(
          width = 0.dp,
          height = 52.dp,
          modifier = Modifier.fillMaxWidth(0.82f)
        )
        // This square is shorter than the 52dp block beside it, so CenterVertically offsets it by
        // 2dp at the top and bottom.
        AlrorixSkeletonObject(
          width = 48.dp,
          height = 48.dp
        )
      }

      AlrorixVerticalSpacer(size = 8.dp)

      // The line widths here and below are fixed dp values, so they do not scale with screen
      // width.
      AlrorixSkeletonObject(
        width = 217.dp,
        height = 26.dp,
        modifier = Modifier.padding(horizontal = 12.dp)
      )

      AlrorixVerticalSpacer(size = 4.dp)

      AlrorixSkeletonObject(
        width = 139.dp,
        height = 22.dp,
        modifier = Modifier.padding(horizontal = 12.dp)
      )

      // At 17dp, this is the only spacer in the column not on a 4dp multiple.
      AlrorixVerticalSpacer(size = 17.dp)

      AlrorixSkeletonObject(
        width = 0.dp,
        height = 22.dp,
        modifier = Modifier
          .padding(horizontal = 12.dp)
          .fillMaxWidth()
      )

      AlrorixVerticalSpacer(size = 12.dp)

      // Both cards share the same border, Space4X padding, Static400 radius and no shadow. They
      // differ only in background style (Primary, then Secondary) and in the bar they wrap.
      alrorixCardSkeletonFromSpec(
        spec = CardSpec(
          backgroundStyle = ComponentBackgroundStyle.Primary,
          shadowSpec = CardShadowSpec.No,
          borderSpec = CardDefaults.defaultBorderSpec,
          contentPaddingValues = SpacingPaddingValues(spacing = AlrorixBaseSpacings.Space4X),
          borderRadius = AlrorixBorderRadius(all = AlrorixCornerSize.Static400)
        ),
        content = titleSkeletonBar
      )
      AlrorixVerticalSpacer(size = 16.dp)
      alrorixCardSkeletonFromSpec(
        spec = CardSpec(
          backgroundStyle = ComponentBackgroundStyle.Secondary,
          shadowSpec = CardShadowSpec.No,
          borderSpec = CardDefaults.defaultBorderSpec,
          contentPaddingValues = SpacingPaddingValues(spacing = AlrorixBaseSpacings.Space4X),
          borderRadius = AlrorixBorderRadius(all = AlrorixCornerSize.Static400)
        ),
        content = contentSkeletonBar
      )

      AlrorixVerticalSpacer(size = 24.dp)

      // This is the last element of the item, and like the title bar it spans the full width with
      // no side padding.
      AlrorixSkeletonObject(width = 0.dp, height = 40.dp, modifier = Modifier.fillMaxWidth())
    }
  }

  /**
   * Wraps the call so ResumeListSkeletonContent can be handed around as a value.
   */
  public val listSkeletonContent: @Composable () -> Unit =
      @Composable {
    ResumeListSkeletonContent()
  }
}
