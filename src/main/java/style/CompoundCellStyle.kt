package style

import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType

/**
 * The plain compound cell's style: its title in the normal type.
 */
object CompoundCellStyle {
    val titleType = TitleType.NORMAL
}
