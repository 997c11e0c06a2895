package ru.hh.applicant.core.model.vacancy

/** Whether the applicant has responded to the vacancy (the server says so, or the response's chats are there). */
data class VacancyResponseInfo(val isResponded: Boolean)
