package icons

import ru.hh.android.R

/**
 * Drawable ids of the design system's small icons.
 */
object Icons {
    val Cross: Int = R.drawable.alrorix_icon_close
}
