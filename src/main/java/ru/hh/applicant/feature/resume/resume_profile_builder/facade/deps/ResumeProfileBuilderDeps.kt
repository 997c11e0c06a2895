package ru.hh.applicant.feature.resume.resume_profile_builder.facade.deps

import faculty.FacultyResult
import io.reactivex.Observable
import ru.hh.applicant.core.model.resume.ResumePublicationEvent
import speciality.SpecialityResult
import university.suggest.UniversitySuggestResult

/**
 * What the resume profile builder's steps take from the app: the universities, faculties and
 * specialities chosen in the suggestions opened with a request code; and what the app does once
 * the builder published the resume.
 */
interface ResumeProfileBuilderDeps {

    fun universityResults(requestCode: Int): Observable<UniversitySuggestResult>

    fun facultyResults(requestCode: Int): Observable<FacultyResult>

    fun specialityResults(requestCode: Int): Observable<SpecialityResult>

    fun onResumePublished(event: ResumePublicationEvent)
}
