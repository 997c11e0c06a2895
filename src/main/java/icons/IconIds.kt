package icons

import ru.hh.android.R

/**
 * Drawable ids of the icons the screens show.
 */
object IconIds {
    val deleteIcon: Int = R.drawable.main_screen_delete_icon
    val successIcon: Int = R.drawable.alrorix_icon_positive
    val errorIcon: Int = R.drawable.alrorix_icon_error
}
