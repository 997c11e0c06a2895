package ru.hh.applicant.feature.employer_info.data

import ru.hh.android.R
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The names of the server's employer kinds (a company, a recruitment agency, a private recruiter, a project
 * director); an unknown kind has none.
 */
@InjectConstructor
class EmployerTypeRepository(
    private val resourceSource: ResourceSource,
) {

    fun getTypeName(type: String?): String? = when (type) {
        "company" -> resourceSource.getString(R.string.employer_info_type_company)
        "agency" -> resourceSource.getString(R.string.employer_info_type_agency)
        "private_recruiter" -> resourceSource.getString(R.string.employer_info_type_private_recruiter)
        "project_director" -> resourceSource.getString(R.string.employer_info_type_project_director)
        else -> null
    }
}
