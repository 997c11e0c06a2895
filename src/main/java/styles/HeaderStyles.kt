package styles

import androidx.annotation.LayoutRes
import ru.hh.android.R

/**
 * The looks of a list's section header, each with the layout it inflates.
 */
enum class HeaderStyles(@param:LayoutRes val layoutId: Int) {
    /** A large bold title with little room around it. */
    LARGE_NARROW(R.layout.cell_section_header),
}
