package theme

import ru.hh.android.R

/**
 * Theme attributes of the job search status colours.
 */
object ThemeAttrs {
    val activeStatusColor: Int = R.attr.activeStatusColor
    val inactiveStatusColor: Int = R.attr.inactiveStatusColor
    val unspecifiedStatusColor: Int = R.attr.unspecifiedStatusColor
}
