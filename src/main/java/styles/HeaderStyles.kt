package styles

import androidx.annotation.LayoutRes
import ru.hh.android.R

/**
 * The looks a section header cell can take, each with the layout it is drawn from.
 */
enum class HeaderStyles(@LayoutRes val layoutId: Int) {
    LARGE_NARROW(R.layout.cell_section_header),
}
