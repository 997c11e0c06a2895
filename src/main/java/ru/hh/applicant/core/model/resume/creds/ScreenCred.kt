/*
 * Pairs one question with its possible answers as a serializable value, compared field by field as
 * a data class.
 */
package ru.hh.applicant.core.model.resume.creds

import java.io.Serializable
import ru.hh.shared.core.model.resume.creds.CredAnswer
import ru.hh.shared.core.model.resume.creds.CredQuestion

data class ScreenCred(
    val question: CredQuestion,
    val possibleAnswers: List<CredAnswer>
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
