/*
 * Keeps two non-null description strings together: a general one and a branded one.
 */
package app.working.conditions

data class VacancyDescription(
    val htmlOrTextDescription: String,
    val brandedDescription: String
)
