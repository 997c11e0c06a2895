package designres

import ru.hh.android.R

/**
 * The images of the design system's error states.
 */
object ThemeDrawables {
    val ic_nointernet_error_128 = R.drawable.ic_nointernet_error_128
    val ic_exception_error_128 = R.drawable.ic_exception_error_128
}
