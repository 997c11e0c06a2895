package cellresources

import ru.hh.android.R

/**
 * The layouts of the old design system's header cells.
 */
object HeaderStyles {
    val headerLayout = R.layout.cell_section_header
}
