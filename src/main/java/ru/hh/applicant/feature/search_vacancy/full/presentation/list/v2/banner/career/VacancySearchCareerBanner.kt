/*
 * Renders a career banner from a VacancySearchCareerBannerItem, a composable that keeps no state
 * of its own. The item's header, description and button label become the banner text. A click on
 * the single accent button hands three other strings from the item to the caller's callback.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.career

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.banner.AlrorixBanner

@Composable
fun VacancySearchCareerBanner(
  vacancySearchCareerBannerItem: VacancySearchCareerBannerItem,
  onCareerBannerButtonClicked: (String, String, String) -> Unit,
  modifier: Modifier = Modifier
) {
  // Only the first button is specified. The callback receives resumeId, professionNameByPosition
  // and positionUrl in that order. All three are String, so swapping them still compiles.
  AlrorixBanner(
    modifier = modifier,
    spec = BannerSpec(
      descriptionTextSpec = BannerSpec.BannerTextSpec(
        text = TextRes.fromString(vacancySearchCareerBannerItem.description)
      ),
      headerTextSpec = BannerSpec.BannerTextSpec(
        text = TextRes.fromString(vacancySearchCareerBannerItem.header)
      ),
      firstButtonSpec = BannerSpec.BannerButtonSpec(
        mode = ButtonSpec.Mode.Primary,
        style = ButtonSpec.Style.Accent,
        label = TextRes.fromString(vacancySearchCareerBannerItem.buttonLabel)
      )
    ),
    onFirstButtonClick = {
      onCareerBannerButtonClicked(
        vacancySearchCareerBannerItem.resumeId,
        vacancySearchCareerBannerItem.professionNameByPosition,
        vacancySearchCareerBannerItem.positionUrl
      )
    }
  )
}
