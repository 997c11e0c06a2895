package vacancyres

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * Drawables of the vacancy screen's panels: what its video panel shows when the video's cover can't be loaded; the
 * colours of the vacancy card's statistics panels (responses, viewers now).
 */
object PanelStyles {
    @DrawableRes val vacancyVideo: Int = R.drawable.vacancy_video_cover_placeholder
    @ColorRes val responses: Int = R.color.vacancy_panel_responses
    @ColorRes val views: Int = R.color.vacancy_panel_views
}
