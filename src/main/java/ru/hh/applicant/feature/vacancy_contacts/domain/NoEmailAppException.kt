/*
 * Defines an unchecked exception with no message or cause.
 */
package ru.hh.applicant.feature.vacancy_contacts.domain

class NoEmailAppException : RuntimeException() {

    companion object {
        private const val serialVersionUID = 1L
    }
}
