/*
 * Launch sources; a typeName feeds the from query, and NONE adds none.
 */
package ru.hh.shared.core.data_source.region

enum class SourceTypeParameter(val typeName: String?) {
    LOGIN_SCREEN("login_screen"),
    ADVANCED_MENU("burger"),
    WRONG_USER_ROLE("employer_email"),
    NONE(null)
}
