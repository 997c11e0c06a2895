package ru.hh.applicant.feature.suggestions.subroles.presentation

import io.reactivex.Completable
import ru.hh.applicant.core.model.subroles_prediction.Subrole
import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestResultPublisher
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.model.SelectItemData
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.feature.suggestions.role.presentation.ProfessionalRoleSelectDelegate
import subrolessuggest.SubrolesSuggestResult
import toothpick.InjectConstructor

/**
 * The subroles suggest's sheet lists and searches the professional roles as the roles suggest does;
 * the applied ones go to the subroles suggest's publisher as subroles, with the request code and
 * the payload the sheet was opened with.
 */
@InjectConstructor
class SubrolesSuggestDelegate(
    private val selectParams: SelectParams,
    private val publisher: SubrolesSuggestResultPublisher,
    private val roleSelectDelegate: ProfessionalRoleSelectDelegate,
) : SelectDelegate by roleSelectDelegate {

    override fun applySelected(requestCode: Int, selectedItems: List<SelectItemData>): Completable =
        roleSelectDelegate.selectedRoles(selectedItems).flatMapCompletable { roles ->
            Completable.fromAction {
                publisher.emit(
                    SubrolesSuggestResult(
                        requestCode = selectParams.requestCode,
                        subroles = roles.mapNotNull { role -> role.id.toIntOrNull()?.let { Subrole(it, role.name) } },
                        payload = (selectParams.extraData as? SubrolesSuggestExtraData)?.payload,
                    )
                )
            }
        }
}
