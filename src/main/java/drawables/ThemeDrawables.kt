package drawables

import ru.hh.android.R

/**
 * The drawables the app's views take from the theme.
 */
object ThemeDrawables {
    val background: Int = R.drawable.theme_background
}
