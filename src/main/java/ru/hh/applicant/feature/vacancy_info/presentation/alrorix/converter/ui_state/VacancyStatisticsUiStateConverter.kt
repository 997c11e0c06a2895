/*
 * Builds the statistics cell of a vacancy page, which shows how many people responded to and
 * viewed the vacancy, or returns nothing for hidden vacancies. convert reads the two counts,
 * always builds the responses item, and builds the views item only from two viewings on. It then
 * wraps the items with layout, analytics and callbacks. An experiment flag, read once per
 * converter, switches icon tint, text style and text form between an old design (a bold number
 * plus sub text) and a single-line text.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state

import themeswitcher.VacancyStatisticsOldDesignExperiment
import experiments.facade.Experiments
import vacancystatistics.MenuItemTitles
import vacancystatistics.PanelPluralStrings
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.VacancyPanelType
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyTopClickListener
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.analytics.VacancyStatisticsAnalyticsModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.vacancy.alrorix.cell.statistics.VacancyStatisticsItem
import ru.hh.shared.core.vacancy.alrorix.cell.statistics.VacancyStatisticsTextRes
import ru.hh.shared.core.vacancy.alrorix.cell.statistics.VacancyStatisticsUiState
import toothpick.InjectConstructor

@InjectConstructor
class VacancyStatisticsUiStateConverter(
  private val resourceSource: ResourceSource,
  private val clickListener: VacancyTopClickListener
) {

  /**
   * Evaluated lazily on first use and then cached, so the experiment state stays fixed for the
   * life of this converter instance.
   */
  private val oldDesignStyle: Boolean by lazy {
    Experiments.isEnabled(VacancyStatisticsOldDesignExperiment(), false)
  }

  /**
   * Recomputed on each access, but always from the cached flag, as is textStyle below.
   */
  private val iconStyle get() = if (oldDesignStyle) ComponentIconStyle.Positive else ComponentIconStyle.Secondary

  private val textStyle get() = if (oldDesignStyle) MTextSpec.Style.Primary else MTextSpec.Style.Secondary

  private fun responsesItem(
    responseCount: Int,
    onClick: (VacancyPanelType) -> Unit
  ) = VacancyStatisticsItem(
    icon = IconSpec(
      iconRes = AlrorixTheme.icons.responsesIcon,
      tint = iconStyle
    ),
    title = MTextSpec(
      text = responsesText(responseCount),
      typography = AlrorixTextTypography.LabelRegular3,
      style = textStyle
    ),
    dataModel = VacancyPanelType.RESPONSES,
    onClick = onClick
  )

  /**
   * Ten is the threshold. Below it, a fixed text hides the exact number; from ten on, the count is
   * shown through plural resources. For example, 3 responses give the few-responses text, and 25
   * give a plural text containing 25. Negative counts also fall below the threshold.
   */
  private fun responsesText(responseCount: Int): TextRes {
    return if (oldDesignStyle) {
      if (responseCount < 10) {
        VacancyStatisticsTextRes(
          boldText = resourceSource.getString(MenuItemTitles.fewResponsesShort),
          subText = resourceSource.getString(MenuItemTitles.fewResponsesAll)
        )
      } else {
        // The count is passed both as the plural quantity and as the format argument of the bold
        // part.
        VacancyStatisticsTextRes(
          boldText = resourceSource.getQuantityString(PanelPluralStrings.countShort, responseCount, responseCount),
          subText = resourceSource.getQuantityString(PanelPluralStrings.responsesAll, responseCount)
        )
      }
    } else {
      if (responseCount < 10) {
        TextRes.fromRes(MenuItemTitles.fewResponses)
      } else {
        TextRes.fromPlural(PanelPluralStrings.responses, responseCount, responseCount.toString())
      }
    }
  }

  private fun viewsItem(
    viewingCount: Int,
    onClick: (VacancyPanelType) -> Unit
  ) = VacancyStatisticsItem(
    icon = IconSpec(
      iconRes = AlrorixTheme.icons.viewsIcon,
      tint = iconStyle
    ),
    title = MTextSpec(
      text = viewsText(viewingCount),
      typography = AlrorixTextTypography.LabelRegular3,
      style = textStyle
    ),
    dataModel = VacancyPanelType.VIEWS,
    onClick = onClick
  )

  /**
   * Unlike responses, views have no threshold here; convert decides whether this is called at all.
   */
  private fun viewsText(viewingCount: Int): TextRes {
    return if (oldDesignStyle) {
      VacancyStatisticsTextRes(
        boldText = resourceSource.getQuantityString(PanelPluralStrings.countShort, viewingCount, viewingCount),
        subText = resourceSource.getQuantityString(PanelPluralStrings.viewsAll, viewingCount)
      )
    } else {
      TextRes.fromPlural(PanelPluralStrings.views, viewingCount, viewingCount.toString())
    }
  }

  fun convert(vacancy: FullVacancy): VacancyStatisticsUiState<VacancyStatisticsAnalyticsModel>? {
    // Missing counts are treated as zero, so a vacancy without response data shows the
    // few-responses text.
    val responseCount = vacancy.responsesCount ?: 0
    val viewingCount = vacancy.smallVacancy.viewingCount ?: 0
    if (vacancy.isHidden) {
      return null
    }

    // The views item is shown only from two viewings on
    val responsesItem = responsesItem(responseCount, clickListener.onStatisticsItemClick)
    val viewsItem = if (viewingCount >= 2) viewsItem(viewingCount, clickListener.onStatisticsItemClick) else null

    // The horizontal layout uses the same threshold of ten as the responses text. The analytics
    // list always names RESPONSES, and names VIEWS only when the views item exists. For example,
    // null responses and 1 viewing give a vertical cell with no views item and analytics of
    // RESPONSES alone.
    return VacancyStatisticsUiState(
      isHorizontal = responseCount >= 10,
      responsesItem = responsesItem,
      viewingItem = viewsItem,
      oldDesignStyle = oldDesignStyle,
      analyticsDataModel = VacancyStatisticsAnalyticsModel(
        showViewsButtonTypes = listOfNotNull(
          VacancyPanelType.RESPONSES,
          VacancyPanelType.VIEWS.takeIf { viewingCount >= 2 }
        )
      ),
      onShown = clickListener.onStatisticsClick
    )
  }
}
