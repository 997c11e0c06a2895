/*
 * Holds a vacancy's title, id, URL, name, archived flag and request data, compared by value as a
 * data class.
 */
package app.chat.vacancy

import ru.hh.shared.core.model.request.RequestDataModel

internal data class ChatUiVacancy(
    val vacancyTitle: String,
    val vacancyId: String,
    val vacancyUrl: String,
    val vacancyName: String,
    val vacancyArchived: Boolean,
    val requestDataModel: RequestDataModel,
)
