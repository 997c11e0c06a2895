/*
 * Parcels a Compose Role as its position among the seven roles listed; any other Role is not
 * written.
 */
package ui.parcel

import androidx.compose.ui.semantics.Role

data object RoleParceler : ListParceler<Role>() {

    override val items: List<Role> = listOf(
        Role.Button,
        Role.Checkbox,
        Role.Switch,
        Role.RadioButton,
        Role.Tab,
        Role.Image,
        Role.DropdownList
    )
}
