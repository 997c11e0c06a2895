/*
 * Header values include salary as TextWrapper, two image Uris, bottomImageUrl as a String, and
 * EmploymentFields in either shape.
 */
package app.working.conditions

import android.net.Uri

data class VacancyHeader(
    val name: String,
    val salary: TextWrapper,
    val frequency: String,
    val experience: String,
    val topImageUri: Uri,
    val topBlurredImageUrl: Uri,
    val bottomImageUrl: String,
    val acceptKids: String,
    val acceptHandicapped: String,
    val employmentFields: EmploymentFields
)
