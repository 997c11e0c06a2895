package ru.hh.shared.core.model.vacancy

import ru.hh.shared.core.model.request.RequestDataModel

/**
 * The vacancy a chat is about, as its header and info block show it.
 */
data class ChatVacancy(
    val id: String,
    val name: String,
    val employerName: String,
    val isArchived: Boolean,
    val requestData: RequestDataModel,
) {
    companion object {
        val empty: ChatVacancy = ChatVacancy(
            id = "",
            name = "",
            employerName = "",
            isArchived = false,
            requestData = RequestDataModel.empty(),
        )
    }
}
