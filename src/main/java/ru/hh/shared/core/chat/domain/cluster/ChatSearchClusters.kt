package ru.hh.shared.core.chat.domain.cluster

import chat.message.MessageAssessment
import ru.hh.shared.core.model.vacancy.ChatVacancy

/**
 * The groups a chat search offers to narrow it: by the employer's assessments and by the vacancies the chats are
 * about.
 */
data class ChatSearchClusters(
    val assessments: List<MessageAssessment>,
    val vacancies: List<ChatVacancy>,
)
