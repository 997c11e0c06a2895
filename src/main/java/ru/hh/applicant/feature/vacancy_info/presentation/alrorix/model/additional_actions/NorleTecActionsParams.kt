/*
 * Groups the extra actions offered for one vacancy with its id and analytics context as one
 * parcelable value.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.additional_actions

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
@Parcelize
data class NorleTecActionsParams(
    val actions: List<NorleTecActionItem>,
    val vacancyId: String,
    val hhtmContext: BaseHhtmContext,
) : Parcelable {
    /**
     * Returns the first action whose label matches, so a duplicate label resolves to the earlier
     * item, and null if none matches.
     */
    fun findActionByLabel(label: TextRes): NorleTecActionItem? {
        return actions.find { it.spec.label == label }
    }
}
