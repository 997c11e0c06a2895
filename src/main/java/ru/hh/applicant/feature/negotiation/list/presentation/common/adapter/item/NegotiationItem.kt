/*
 * Holds the display data for one negotiation row in a list adapter: texts, ids, flags, call
 * details and a request model. As a data class, its equality, hashing and copy use every
 * constructor field, and Java serialization requires every field's type to be serializable too.
 */
package ru.hh.applicant.feature.negotiation.list.presentation.common.adapter.item

import androidx.annotation.AttrRes
import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable
import ru.hh.applicant.core.model.negotiation.NegotiationCallStatus
import ru.hh.applicant.core.model.negotiation.NegotiationSource
import ru.hh.shared.core.model.request.RequestDataModel

/**
 * statusColor holds a theme attribute id, not a color value, so it must be resolved against a
 * theme before drawing.
 */
@StabilityInferred(parameters = 0)
data class NegotiationItem(
  val id: String,
  val vacancyName: String,
  val employerName: String,
  val employerId: String,
  val areaId: String,
  val areaName: String,
  val showAutoResponseTag: Boolean,
  val statusName: String,
  val sourceType: NegotiationSource?,
  @AttrRes val statusColor: Int,
  val formattedDate: String,
  val employerResponsesReadPercent: Int,
  val managerInactiveMinutes: Int,
  val hasUpdates: Boolean,
  val showEmployerStats: Boolean,
  val showZennoTo: Boolean,
  val isDeclineAllowed: Boolean,
  val isArchived: Boolean,
  val chatId: String?,
  val isAllowedResponseRemindInChat: Boolean,
  val vacancyId: String,
  val vacancyUrl: String,
  val isRead: Boolean,
  val isEmployerViolatesRules: Boolean,
  val isEmployerStatsContainerVisible: Boolean,
  val phoneCallPickedUpPhoneByOpponent: Boolean?,
  val phoneCallStatus: NegotiationCallStatus?,
  val phoneCallDurationSeconds: Long?,
  val withObnoVexDraft: Boolean,
  val withObnoVexButton: Boolean,
  val requestDataModel: RequestDataModel,
) : Serializable {

  companion object {
    /**
     * The UID is fixed, so after field changes, previously serialized instances still deserialize,
     * with added fields at defaults.
     */
    private const val serialVersionUID = 1L
  }
}
