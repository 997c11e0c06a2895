/*
 * Exposes the employer-info feature to callers: one method loads an employer through
 * EmployerInfoRepository, and the other builds the feature's fragment from scope params.
 */
package ru.hh.applicant.feature.employer_info.facade

import androidx.fragment.app.Fragment
import employer.Employer
import io.reactivex.Single
import ru.hh.applicant.feature.employer_info.data.EmployerInfoRepository
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.applicant.feature.employer_info.presentation.container.EmployerInfoFragment
import toothpick.InjectConstructor

@InjectConstructor
class EmployerInfoApi(private val employerRepository: EmployerInfoRepository) {

  /**
   * Complaint data is requested unless the caller passes false, and the Single comes straight from
   * the repository.
   */
  fun loadEmployerInfo(employerId: String, withComplaintAboutEmployer: Boolean = true): Single<Employer> {
    return employerRepository.getEmployerInfo(employerId, withComplaintAboutEmployer)
  }

  fun createFragment(params: EmployerInfoScopeParams): Fragment = EmployerInfoFragment.create(params)
}
