package strings

import ru.hh.android.R

/**
 * String ids of the main screen.
 */
object MainStrings {
    val deleteLabel: Int = R.string.main_screen_delete_label
}
