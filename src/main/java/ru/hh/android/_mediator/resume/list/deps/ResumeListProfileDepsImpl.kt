package ru.hh.android._mediator.resume.list.deps

import io.reactivex.Observable
import resource.Resource
import resume.contracts.ResumeScreenState
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import sections.ResumeSectionsState
import toothpick.InjectConstructor

/**
 * The applicant's profile as the profile feature keeps it, reached through its facade on each
 * call: the resume list's sections load with it, fail with it and are there once it is.
 */
@InjectConstructor
class ResumeListProfileDepsImpl : ResumeScreenState {

    override fun observeSections(): Observable<ResumeSectionsState> = observeProfile().map { profile ->
        when (profile) {
            is Resource.Success -> ResumeSectionsState.Success
            is Resource.Failure -> ResumeSectionsState.Error(profile.exception)
            is Resource.Loading, Resource.Empty -> ResumeSectionsState.Loading
        }
    }.distinctUntilChanged()

    override fun observeProfile(): Observable<Resource<ApplicantProfile>> = ProfileFacade().api().observeProfileState()

    override fun onRefresh() {
        ProfileFacade().api().refreshProfile()
    }

    /**
     * Leaves for the home's start screen.
     */
    override fun onBack() {
        HomeFacade().api.getSmartRouter().backToHome()
    }
}
