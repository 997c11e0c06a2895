/*
 * Turns the university, faculty and speciality results that the resume builder dependencies
 * deliver, each requested by its DimensionsValues key, into EducationEditFeature wishes carrying
 * the picked item's id and name. The three source streams are obtained once, when the object is
 * built; invoke merges them into one wish stream for the feature to start from.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.domain

import faculty.FacultyResult
import io.reactivex.Observable
import resultkeys.DimensionsValues
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.deps.ResumeProfileBuilderDeps
import ru.hh.shared.core.rx.SchedulersProvider
import speciality.SpecialityResult
import toothpick.InjectConstructor
import university.suggest.UniversitySuggestResult

@InjectConstructor
class EducationEditBootstrapper(
  deps: ResumeProfileBuilderDeps,
  private val schedulersProvider: SchedulersProvider
) : () -> Observable<EducationEditFeature.Wish> {
  /**
   * Each picked university becomes a University wish; the faculty and speciality streams below are
   * mapped the same way into their own wish types.
   */
  private val universityResults = deps.universityResults(DimensionsValues.UNIVERSITY)
    .map { university: UniversitySuggestResult -> EducationEditFeature.Wish.University(university.id, university.name) }
  private val facultyResults = deps.facultyResults(DimensionsValues.FACULTY)
    .map { faculty: FacultyResult -> EducationEditFeature.Wish.Faculty(faculty.id, faculty.name) }
  private val specialityResults = deps.specialityResults(DimensionsValues.SPECIALITY)
    .map { speciality: SpecialityResult -> EducationEditFeature.Wish.Speciality(speciality.id, speciality.name) }

  override fun invoke(): Observable<EducationEditFeature.Wish> {
    // mergeArray forwards wishes from all three streams in arrival order, with no ordering between
    // them. Subscription work runs on the io scheduler, while the wishes are delivered on the main
    // scheduler.
    return Observable.mergeArray<EducationEditFeature.Wish>(universityResults, facultyResults, specialityResults)
      .subscribeOn(schedulersProvider.io())
      .observeOn(schedulersProvider.mainScheduler())
  }
}
