/*
 * Shows the career main screen's loaded state as one scrolling column of sections in a fixed
 * order: the career goal card, an optional banner, the courses card, course previews, experts and
 * optional articles. The function holds no state of its own. It reads everything from the content
 * state and passes each click or "shown" event up through the matching callback. Each section is a
 * keyed lazy item, so the two optional sections can appear or disappear without the other items
 * losing their identity.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import career.courses.preview.CareerCoursePreviewAnalyticsInfo
import careerres.CareerStrings
import ru.hh.applicant.feature.career.alrorix.presentation.main.model.CareerMainState
import ru.hh.shared.core.ui.alrorix.component.lazy_list.rememberLazyListConfig
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberCollapsingNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.template.scaffold.AlrorixLazyColumnScaffold
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Accepts only the Content variant, so the caller must handle any other CareerMainState before
 * calling this. The url and analytics arguments come from the child composables and are forwarded
 * to the callbacks unchanged.
 */
@Composable
internal fun CareerMainScreenContent(
  state: CareerMainState.Content,
  onCareerGoalClick: () -> Unit,
  onCareerRuBannerClick: (url: String) -> Unit,
  onCareerCoursesCardClick: () -> Unit,
  onCourseClick: (url: String, analyticsInfo: CareerCoursePreviewAnalyticsInfo) -> Unit,
  onFindExpertClick: () -> Unit,
  onAllArticlesClick: () -> Unit,
  onCareerRuBannerShown: () -> Unit,
  onCourseShown: (analyticsInfo: CareerCoursePreviewAnalyticsInfo) -> Unit,
  modifier: Modifier = Modifier
) {
  // The collapsing navigation bar is given a title but created with isVisible = false. The list
  // content is inset by the Space4X spacing, and the top bar gets a test tag so UI tests can find
  // it.
  AlrorixLazyColumnScaffold(
    modifier = modifier
      .fillMaxSize()
      .background(color = AlrorixTheme.colors.background.token0),
    navigationBarSpec = rememberCollapsingNavigationBarSpec(
      title = TextRes.NonCustomizableTextRes.IdTextRes(CareerStrings.careerScreenTitle),
      isVisible = false
    ),
    lazyListSpec = rememberLazyListConfig(contentPadding = SpacingPaddingValues(AlrorixBaseSpacings.Space4X)),
    topBarContentModifier = Modifier.testTag("career_screen_top_bar")
  ) {

    item(CAREER_GOAL_CARD_ITEM_KEY) {
      CareerGoalCard(
        data = state.careerGoals,
        onCareerGoalCardClicked = onCareerGoalClick
      )
    }

    // The banner item exists only when careerRuBanner is non-null. Its 8dp bottom padding adds to
    // the courses card's 16dp top padding below it.
    state.careerRuBanner?.let { careerRuBanner ->
      item(CAREER_RU_BANNER_ITEM_KEY) {
        CareerRuBanner(
          banner = careerRuBanner,
          onCareerRuBannerClicked = onCareerRuBannerClick,
          onCareerRuBannerShown = onCareerRuBannerShown,
          modifier = Modifier.padding(top = 16.dp, bottom = 8.dp)
        )
      }
    }

    item(CAREER_COURSES_CARD_ITEM_KEY) {
      CareerCoursesCard(
        data = state.careerCoursesCard,
        onCareerCoursesCardClick = onCareerCoursesCardClick,
        modifier = Modifier.padding(top = 16.dp)
      )
    }

    item(CAREER_COURSES_PREVIEW_ITEM_KEY) {
      CareerCoursesPreview(
        data = state.careerCoursesPreview,
        onCourseClick = onCourseClick,
        onCourseShown = onCourseShown,
        modifier = Modifier.padding(top = 16.dp)
      )
    }

    item(CAREER_COURSES_EXPERTS_ITEM_KEY) {
      CareerExperts(
        data = state.careerExperts,
        onFindExpertsClick = onFindExpertClick,
        modifier = Modifier.padding(top = 24.dp)
      )
    }

    // The articles item exists only when articlesPreview is non-null. Its vertical padding also
    // leaves 32dp of space under the last item.
    state.articlesPreview?.let { articles ->
      item(CAREER_ARTICLES_PREVIEW_ITEM_KEY) {
        CareerArticles(
          articles = articles,
          onAllArticlesClick = onAllArticlesClick,
          modifier = Modifier.padding(vertical = 32.dp),
        )
      }
    }
  }
}

/**
 * Lazy list keys must be unique within the list, so each constant has to stay distinct.
 */
private const val CAREER_GOAL_CARD_ITEM_KEY = "CAREER_GOAL_CARD_ITEM_KEY"
private const val CAREER_RU_BANNER_ITEM_KEY = "CAREER_RU_BANNER_ITEM_KEY"
private const val CAREER_COURSES_CARD_ITEM_KEY = "CAREER_COURSES_CARD_ITEM_KEY"
private const val CAREER_COURSES_PREVIEW_ITEM_KEY = "CAREER_COURSES_PREVIEW_ITEM_KEY"
private const val CAREER_COURSES_EXPERTS_ITEM_KEY = "CAREER_COURSES_EXPERTS_ITEM_KEY"
private const val CAREER_ARTICLES_PREVIEW_ITEM_KEY = "CAREER_ARTICLES_PREVIEW_ITEM_KEY"
