package norletec

import ru.hh.shared.core.model.request.RequestDataModel

/**
 * The vacancy block over a negotiation chat: the vacancy the response was sent to, with the
 * response's status text (hidden or visible to the employer).
 */
data class ChatNorleTec(
    val vacancyStatusText: String,
    val vacancyId: String,
    val name: String,
    val employerName: String,
    val isArchived: Boolean,
    val requestData: RequestDataModel,
)
