/*
 * Turns AutoResponseFeature.State into the list screen's ViewState, checking in a fixed order: a
 * failed load first, then skeleton loading, then data. The data items keep one order: counters,
 * filters, description, resumes. The button's label, style and mode follow whether the rule is
 * enabled, while its visibility follows the chosen resume.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import ru.hh.android.R
import ru.hh.applicant.feature.negotiation.auto_response.domain.model.AutoResponseLoadType
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItem
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItemSkeletonType
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The auto response list's UI state from the feature's state: skeletons while the rule first loads, the error
 * after a failed load, else the rule's counters and filters (once there is a rule), the description and the
 * applicant's resumes to choose from, with the button that turns the rule on or off for the chosen one.
 */
@InjectConstructor
internal class AutoResponseListUiConverter(
    private val resources: ResourceSource,
) {

    fun convert(state: AutoResponseFeature.State): ViewState {
        // Checked before any loading flag, so a failed load shows the error even while loading is
        // set.
        if (state.loadFailed) return ViewState.Error
        if (state.loading == AutoResponseLoadType.SKELETON) {
            // One skeleton per AutoResponseListItemSkeletonType entry, in declaration order; the
            // other Data fields keep their defaults.
            return ViewState.Data(items = AutoResponseListItemSkeletonType.entries.map(AutoResponseListItem::Skeleton))
        }
        val autoResponse = state.autoResponse
        // A missing rule counts as disabled, so the button then gets the plain label, Accent style
        // and Primary mode.
        val isEnabled = autoResponse?.isEnabled == true
        val items = buildList {
            if (isEnabled) {
                // Missing counters show as zeros: null counters give Negotiations(0, 0).
                add(AutoResponseListItem.Negotiations(state.counters?.total ?: 0, state.counters?.invitation ?: 0))
            }
            if (autoResponse != null) {
                add(AutoResponseListItem.Filters(autoResponse.filtersSearchString))
            }
            add(AutoResponseListItem.Description(resources.getString(R.string.auto_response_list_description)))
            // Each resume whose id equals selectedResumeId is checked, and with no selection none
            // is. Every avatar gets an undefined gender.
            state.resumes.forEach { resume ->
                add(
                    AutoResponseListItem.Resume(
                        resumeId = resume.id,
                        title = resume.name,
                        subtitle = resources.getString(R.string.auto_response_list_resume_vacancies, resume.similarVacanciesCount),
                        avatarUrl = resume.photo,
                        gender = AvatarStyle.Gender.Undefined,
                        checked = resume.id == state.selectedResumeId,
                    )
                )
            }
        }
        // BLOCKING loading keeps the items and adds a blocking load over them. The button hides
        // while no resume is chosen.
        return ViewState.Data(
            items = items,
            showBlockingLoad = state.loading == AutoResponseLoadType.BLOCKING,
            hideButton = state.selectedResumeId == null,
            buttonLabel = TextRes.fromRes(if (isEnabled) R.string.auto_response_list_button_off else R.string.auto_response_list_button),
            buttonStyle = if (isEnabled) ButtonSpec.Style.Neutral else ButtonSpec.Style.Accent,
            buttonMode = if (isEnabled) ButtonSpec.Mode.Secondary else ButtonSpec.Mode.Primary,
        )
    }
}
