/*
 * Builds the UI state for the relocation editing bottom sheet from EditRelocationFeature.State.
 * convert maps every option to a radio-mode checkable card with a label, and derives a
 * RelocationSelection from the state's relocation type and area list through the private
 * toRelocationState extension and the areaNames property. The editable flag is copied through
 * unchanged.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.converter

import relocation_options.EditRelocationOption
import relocation_ui.RadioItemUi
import relocation_ui.RelocationSelection
import ru.hh.shared.core.model.relocation.RelocationType
import ru.hh.applicant.feature.profile.domain.EditRelocationFeature
import ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.model.EditRelocationBottomSheetUiState
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardFactory
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class EditRelocationBottomSheetUiConverter {

    /**
     * Option order and checked flags are kept as given; each card's id is the option title, so
     * cards are told apart by title.
     */
    fun convert(state: EditRelocationFeature.State) = with(state) {
        EditRelocationBottomSheetUiState(
            optionItems = options.map { option: EditRelocationOption ->
                RadioItemUi(
                    label = MTextSpec(
                        text = TextResFactory.create(option.title),
                        typography = AlrorixTextTypography.LabelRegular2,
                    ),
                    cardSpec = CheckableCardFactory.create(
                        id = option.title,
                        mode = CheckableCardSpec.Mode.Radio,
                        checked = option.checked,
                        borderRadius = AlrorixBorderRadius(AlrorixCornerSize.SemanticForm)
                    )
                )
            },
            relocationState = state.toRelocationState(),
            isEditable = isEditable,
        )
    }

    /**
     * Matching is on type ids rather than on type objects, and any id outside the three listed
     * falls to Unknown. For example, a relocation whose type id equals RELOCATION_POSSIBLE.id with
     * areas named A and B becomes Possible(cities = [A, B]); NoRelocation carries no cities even
     * when areas are present.
     */
    private fun EditRelocationFeature.State.toRelocationState(): RelocationSelection = when (relocation.type.id) {
        RelocationType.NO_RELOCATION.id -> RelocationSelection.NoRelocation
        RelocationType.RELOCATION_DESIRABLE.id -> RelocationSelection.WithAreas.Desirable(cities = areaNames)
        RelocationType.RELOCATION_POSSIBLE.id -> RelocationSelection.WithAreas.Possible(cities = areaNames)
        else -> RelocationSelection.Unknown
    }

    /**
     * Area names in areaList order; an empty area list gives an empty list, not null.
     */
    private val EditRelocationFeature.State.areaNames: List<String>
        get() = relocation.areaList.map { it.name }
}
