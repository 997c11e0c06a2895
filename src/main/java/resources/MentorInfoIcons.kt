package resources

import androidx.annotation.DrawableRes
import ru.hh.android.R

/**
 * The mentor page's own icons.
 */
object MentorInfoIcons {
    /** The Black Friday badge on the mentor's photo, the mentor list's Black Friday icon. */
    @DrawableRes val blackFriday: Int = R.drawable.mentor_list_black_friday_icon
}
