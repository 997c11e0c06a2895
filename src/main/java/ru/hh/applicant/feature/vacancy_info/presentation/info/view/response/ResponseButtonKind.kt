package ru.hh.applicant.feature.vacancy_info.presentation.info.view.response

/**
 * What a button of the vacancy's response bar does: apply to the vacancy, open the response's chat, or respond
 * through the chat before a response.
 */
enum class ResponseButtonKind {
    Apply,
    Chat,
    Respond,
}
