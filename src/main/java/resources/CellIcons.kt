package resources

import ru.hh.android.R

/**
 * The icons of the list cells.
 */
object CellIcons {
    val userActivityIcon = R.drawable.alrorix_icon_refresh
}
