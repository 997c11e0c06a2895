/*
 * Renders a hint banner from a VacancySearchHintBannerItem, mapping its header, description and
 * button label to banner text. Unlike the career banner, it sets an AccentSecondary background.
 * Its button click goes straight to onHintBannerClicked with no arguments.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.banner.hint

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix_integration.banner.AlrorixBanner

@Composable
fun VacancySearchHintBanner(
  vacancySearchHintBannerItem: VacancySearchHintBannerItem,
  onHintBannerClicked: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Only the first button is specified. The callback is passed as it is, so the caller decides
  // what a click does, and no item data travels with it.
  AlrorixBanner(
    modifier = modifier,
    spec = BannerSpec(
      descriptionTextSpec = BannerSpec.BannerTextSpec(
        text = TextRes.fromString(vacancySearchHintBannerItem.description)
      ),
      headerTextSpec = BannerSpec.BannerTextSpec(
        text = TextRes.fromString(vacancySearchHintBannerItem.header)
      ),
      backgroundStyle = ComponentBackgroundStyle.AccentSecondary,
      firstButtonSpec = BannerSpec.BannerButtonSpec(
        mode = ButtonSpec.Mode.Primary,
        style = ButtonSpec.Style.Accent,
        label = TextRes.fromString(vacancySearchHintBannerItem.buttonLabel)
      )
    ),
    onFirstButtonClick = onHintBannerClicked
  )
}
