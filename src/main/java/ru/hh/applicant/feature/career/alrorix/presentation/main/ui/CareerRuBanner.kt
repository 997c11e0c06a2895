/*
 * Maps a career banner's title, button label and link onto a banner component with one primary
 * accent button.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.ui

import goals.CareerRuBanner
import textres.TextResFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix_integration.banner.AlrorixBanner

/**
 * Renders the banner's title and button text, and reports both its display and its button clicks
 * (with the banner's link) to the caller.
 */
@Composable
fun CareerRuBanner(
  banner: CareerRuBanner,
  onCareerRuBannerClicked: (url: String) -> Unit,
  onCareerRuBannerShown: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // onShown is chained onto the caller's modifier so that the shown callback fires. The button
  // lambda passes banner.link out, so the caller decides what to do with the URL.
  AlrorixBanner(
    spec = BannerSpec(
      descriptionTextSpec = BannerSpec.BannerTextSpec(TextResFactory.fromString(banner.title)),
      firstButtonSpec = BannerSpec.BannerButtonSpec(
        mode = ButtonSpec.Mode.Primary,
        style = ButtonSpec.Style.Accent,
        label = TextResFactory.fromString(banner.button),
      ),
    ),
    modifier = modifier.onShown(onCareerRuBannerShown),
    onFirstButtonClick = {
      onCareerRuBannerClicked.invoke(banner.link)
    }
  )
}
