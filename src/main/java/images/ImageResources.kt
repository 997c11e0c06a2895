package images

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * The pictures the shared vacancy cells show in place of an image that is missing or fails to load.
 */
object ImageResources {
    @DrawableRes
    val videoCoverPlaceholder: Int = R.drawable.vacancy_video_cover_placeholder
}
