package headers

import ru.hh.android.R

/**
 * The layouts of the design system's section headers that the cells name by their look.
 */
object HeaderStyles {
    val sectionHeaderSubheaderLarge = R.layout.cell_section_header_subheader_large
}
