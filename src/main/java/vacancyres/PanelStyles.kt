package vacancyres

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * Drawables of the vacancy screen's panels: what its video panel shows when the video's cover can't be loaded.
 */
object PanelStyles {
    @DrawableRes val vacancyVideo: Int = R.drawable.vacancy_video_cover_placeholder
}
