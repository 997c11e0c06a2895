package items

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem

/**
 * A switch in a list: its title, whether it is on, and whether it can be turned.
 */
data class SwitchItem(
    val id: String,
    val title: String,
    val isChecked: Boolean,
    val isEnabled: Boolean,
) : AdapterItem
