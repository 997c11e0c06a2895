/*
 * Draws the career screen's blocks: the goal card, the courses card, the horizontal row of course
 * previews, the experts card and the articles block. The goal, courses and experts cards share one
 * rounded, tappable card layout that passes its tag and tap handler through. The courses row
 * switches on its data's loading state and gives every loaded card one height so the row lines up,
 * and each tappable part carries a test tag.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import career.courses.preview.CareerCoursePreviewAnalyticsInfo
import career.courses.preview.CareerCoursesInfo
import career.courses.preview.CareerCoursesPreviewInfo
import career.courses.preview.CareerExpert
import career.courses.preview.CareerGoalInfo
import careerres.CareerStrings
import cells.CellModel
import resource.Resource
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.design_system.core.onShown

/**
 * One shape for clipping and backgrounds, so the corners of plain cards, skeletons and course
 * cards match at 16 dp.
 */
private val cardShape = RoundedCornerShape(16.dp)

/**
 * A tappable card of the career screen on the theme's second background.
 */
@Composable
private fun CareerCard(tag: String, onClick: () -> Unit, modifier: Modifier, content: @Composable () -> Unit) {
  // Clip comes before background and clickable so both the fill and the touch ripple stay inside
  // the rounded corners; padding comes after clickable so the whole card, padding included, is
  // tappable.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .clip(cardShape)
      .background(AlrorixTheme.colors.background.token1)
      .clickable(onClick = onClick)
      .padding(16.dp)
      .testTag(tag),
  ) {
    content()
  }
}

/**
 * The goal chosen (or the offer to choose one), and the offer to change it once chosen.
 */
@Composable
internal fun CareerGoalCard(
  data: CareerGoalInfo,
  onCareerGoalCardClicked: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CareerCard("career_goal_card", onCareerGoalCardClicked, modifier) {
    AlrorixText(data.title.asString(), AlrorixTheme.typography.subtitle.medium)
    // The second line is left out when there is no subtitle.
    data.subtitle?.let {
      AlrorixText(it.asString(), AlrorixTheme.typography.label.regular, Modifier.padding(top = 4.dp))
    }
  }
}

/**
 * The courses card: its label, icon, title, the number of courses when known, and its action.
 */
@Composable
internal fun CareerCoursesCard(
  data: CareerCoursesInfo,
  onCareerCoursesCardClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CareerCard("career_courses_card", onCareerCoursesCardClick, modifier) {
    Row(verticalAlignment = Alignment.CenterVertically) {
      Image(painterResource(data.iconResId.id), contentDescription = null, modifier = Modifier.size(40.dp))
      // The weight lets the texts take the free width and pushes the count to the row's end.
      Column(Modifier.padding(start = 12.dp).weight(1f)) {
        AlrorixText(data.label.asString(), AlrorixTheme.typography.caption.regular)
        AlrorixText(data.title.asString(), AlrorixTheme.typography.subtitle.medium)
      }
      // Shown only when known; its test tag lets tests find it.
      data.count?.let { AlrorixText(it.asString(), AlrorixTheme.typography.subtitle.medium, Modifier.testTag("career_courses_count")) }
    }
    AlrorixText(data.description.asString(), AlrorixTheme.typography.label.regular, Modifier.padding(top = 8.dp))
  }
}

/**
 * The first courses as a row of cards of one height; skeleton cards while they load, nothing when
 * there are none to show.
 */
@Composable
internal fun CareerCoursesPreview(
  data: CareerCoursesPreviewInfo,
  onCourseClick: (url: String, analyticsInfo: CareerCoursePreviewAnalyticsInfo) -> Unit,
  onCourseShown: (analyticsInfo: CareerCoursePreviewAnalyticsInfo) -> Unit,
  modifier: Modifier = Modifier,
) {
  // Loading shows skeletons, success shows the courses, and any other state shows nothing at all.
  when (val courses = data.courses) {
    is Resource.Loading -> LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(smallSpacing)) {
      items(SKELETON_COUNT) {
        // Skeletons use the same width as real cards and a fixed height of 160 dp.
        Column(Modifier.width(getCardWidth()).height(160.dp).clip(cardShape).padding(16.dp)) {
          careerCoursesPreviewSkeletonContent()
        }
      }
    }
    is Resource.Success -> {
      val items = courses.value.courses
      // One height computed from all items is given to every card, so every card in the row has
      // the same height.
      val cardHeight = getCareerCoursesPreviewCardMaxHeight(items, rememberTextMeasurer())
      LazyRow(modifier, horizontalArrangement = Arrangement.spacedBy(smallSpacing)) {
        // Keys are the course ids, so they must be unique: LazyRow rejects two items with the same
        // key. A tap opens the advert link when there is one, otherwise the plain link.
        items(items, key = { it.analyticsInfo.courseId }) { course ->
          Column(
            Modifier
              .width(getCardWidth())
              .height(cardHeight)
              .clip(cardShape)
              .background(AlrorixTheme.colors.background.token1)
              .clickable { onCourseClick(course.advertLink ?: course.link, course.analyticsInfo) }
              .onShown { onCourseShown(course.analyticsInfo) }
              .padding(16.dp)
              .testTag("career_course_${course.analyticsInfo.courseId}"),
          ) {
            AlrorixText(course.name, AlrorixTheme.textStyles.subtitle.medium, maxLines = 2)
            // The spacer takes the free height, pushing the level and duration to the card's
            // bottom.
            Spacer(Modifier.weight(1f))
            // Only the non-null of level and duration are shown, level first; with no level just
            // the duration line is drawn.
            listOfNotNull(course.levelFrom, course.duration).forEach {
              AlrorixText(it, AlrorixTheme.typography.label.regular)
            }
          }
        }
      }
    }
    else -> Unit
  }
}

/**
 * The experts block: their photos, its title and description; a tap looks for an expert.
 */
@Composable
internal fun CareerExperts(
  data: CareerExpert,
  onFindExpertsClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  CareerCard("career_experts_card", onFindExpertsClick, modifier) {
    // A negative spacing overlaps the photos by 8 dp; three 40 dp photos take 104 dp.
    Row(horizontalArrangement = Arrangement.spacedBy((-8).dp)) {
      data.icons.forEach { Image(painterResource(it), contentDescription = null, modifier = Modifier.size(40.dp)) }
    }
    AlrorixText(data.title.asString(), AlrorixTheme.typography.subtitle.medium, Modifier.padding(top = 8.dp))
    AlrorixText(data.subtitle.asString(), AlrorixTheme.typography.label.regular, Modifier.padding(top = 4.dp))
  }
}

/**
 * The career articles' preview under its title, and the link to all of them.
 */
@Composable
internal fun CareerArticles(
  articles: CellModel,
  onAllArticlesClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  Column(modifier.fillMaxWidth()) {
    AlrorixText(stringResource(CareerStrings.career_articles_title), AlrorixTheme.typography.subtitle.medium)
    // The cell model draws the article preview itself.
    articles.Content(Modifier.padding(top = 8.dp))
    AlrorixText(
      stringResource(CareerStrings.career_articles_all),
      AlrorixTheme.typography.label.regular,
      Modifier
        .padding(top = 8.dp)
        .clickable(onClick = onAllArticlesClick)
        .testTag("career_all_articles"),
    )
  }
}

/**
 * The number of placeholder cards shown while the courses load.
 */
private const val SKELETON_COUNT = 3
