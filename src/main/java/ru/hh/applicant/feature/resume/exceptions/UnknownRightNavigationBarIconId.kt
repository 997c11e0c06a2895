/*
 * Unchecked exception with a fixed message; it carries no cause and no value of the rejected icon
 * id.
 */
package ru.hh.applicant.feature.resume.exceptions

class UnknownRightNavigationBarIconId : RuntimeException(
    "Неподдерживаемый id иконки навигационного бара"
) {

    private companion object {

        private const val serialVersionUID = 1L
    }
}
