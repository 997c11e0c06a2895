/*
 * Collects an employer's id, name, logo Uri, badges and boolean flags. Only employerStatus may be
 * null, and its isTrusted is kept apart from trusted.
 */
package app.working.conditions

import android.net.Uri
import ru.hh.shared.core.model.employer.EmployerBadge

data class VacancyEmployerInfo(
    val id: String,
    val name: String,
    val trusted: Boolean,
    val blacklisted: Boolean,
    val companyLogoUri: Uri,
    val badges: List<EmployerBadge>,
    val accreditedItEmployer: Boolean,
    val liveInCompanyAvailable: Boolean,
    val isPersonalDataResale: Boolean,
    val employerStatus: VacancyEmployerStatus?
)
