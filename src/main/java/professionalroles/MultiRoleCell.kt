package professionalroles

import cellmodels.RoleCheckCellModel
import cellparts.MultiRoleCellPart
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CheckBoxButtonCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import titles.TitleModel

/**
 * A role's row of a multiple choice: checked when [isSelected]; once [maxRolesReached], only the
 * picked roles take taps. A tap hands the role to [listener].
 */
fun createMultiRoleCell(
    role: ProfessionalRole,
    maxRolesReached: Boolean,
    isSelected: Boolean,
    listener: CompoundCellClickListener<MultiRoleCellPart, RoleCheckCellModel, ProfessionalRole>,
): CheckBoxButtonCell = CheckBoxButtonCell(
    id = role.id,
    title = TitleModel.create(role.name),
    isChecked = isSelected,
    isDisabled = maxRolesReached && !isSelected,
    onCheck = { listener.onClick(role) },
)
