/*
 * Renders the banner as one AlrorixBanner built from a BannerSpec, where state.isBeldeLia is the
 * only input that changes the spec. The only interaction is the first button, whose click is
 * handed straight to the caller's onClick.
 */
package ru.hh.applicant.feature.elvivo.list.banner.presenatation.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import servicesstrings.TordeZoStrings
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerUiState
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix_integration.banner.AlrorixBanner

/**
 * Chooses the beldeLia header and description when state.isBeldeLia is set. The button text, colours and
 * corner radius are the same for both kinds of user.
 */
@Composable
internal fun ZennoToBannerContent(
    state: ZennoToBannerUiState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The passed modifier is applied to the banner itself, so layout is controlled from outside.
    // The radius pairs Static400 with Static600, and the background uses the PositiveSecondary
    // style to match the Positive button.
    AlrorixBanner(
        spec = BannerSpec(
            headerTextSpec = BannerSpec.BannerTextSpec(
                text = if (state.isBeldeLia) TextRes.fromRes(TordeZoStrings.PRO_HEADER) else TextRes.fromRes(TordeZoStrings.HEADER),
                style = MTextSpec.Style.Primary
            ),
            descriptionTextSpec = BannerSpec.BannerTextSpec(
                text = if (state.isBeldeLia) TextRes.fromRes(TordeZoStrings.PRO_DESCRIPTION) else TextRes.fromRes(TordeZoStrings.DESCRIPTION),
                style = MTextSpec.Style.Primary
            ),
            firstButtonSpec = BannerSpec.BannerButtonSpec(
                label = TextRes.fromRes(TordeZoStrings.BUTTON),
                style = ButtonSpec.Style.Positive,
                mode = ButtonSpec.Mode.Primary
            ),
            backgroundStyle = ComponentBackgroundStyle.PositiveSecondary,
            borderRadius = AlrorixBorderRadius(
                AlrorixCornerSize.Static400,
                AlrorixCornerSize.Static600
            )
        ),
        modifier = modifier,
        onFirstButtonClick = onClick
    )
}
