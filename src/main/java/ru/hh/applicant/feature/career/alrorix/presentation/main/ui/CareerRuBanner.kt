package ru.hh.applicant.feature.career.alrorix.presentation.main.ui

import banner.CareerRuBannerRavenModel
import textres.TextResFactory
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix_integration.banner.AlrorixBanner

/**
 * Renders the banner's title, description and button text, and reports both its display and its
 * button clicks to the caller.
 */
@Composable
fun CareerRuBanner(
  banner: CareerRuBannerRavenModel,
  onCareerRuBannerClicked: (url: String) -> Unit,
  onCareerRuBannerShown: () -> Unit,
  modifier: Modifier = Modifier,
) {
  AlrorixBanner(
    bannerSpec = BannerSpec(
      title = BannerSpec.BannerTextSpec(TextResFactory.toTextRes(banner.title)),
      description = BannerSpec.BannerTextSpec(TextResFactory.toTextRes(banner.description)),
      button = BannerSpec.BannerButtonSpec(
        mode = ButtonSpec.Mode.Primary,
        style = ButtonSpec.Style.Accent,
        text = TextResFactory.toTextRes(banner.buttonText),
      ),
    ),
    modifier = modifier.onShown(onCareerRuBannerShown),
    onBannerButtonClick = {
      onCareerRuBannerClicked.invoke(banner.url)
    }
  )
}
