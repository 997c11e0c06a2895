package model

import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import resources.BannerStyle

/**
 * The responses streak banner: its title and text, its look, and the progress towards the goal (none once reached).
 */
data class CountBannerUiModel(
    val bannerTitle: String,
    val bannerContent: String,
    val bannerStyle: BannerStyle,
    val progress: ProgressBarSpec?,
)
