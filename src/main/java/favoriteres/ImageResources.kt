package favoriteres

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * The favorites list's pictures: the one of its error page.
 */
object ImageResources {
    @DrawableRes val error_image: Int = R.drawable.alrorix_icon_error
}
