/*
 * Turns an edit-user-data wish into a stream of effects. process applies the wish's transform to
 * the current user data and then chooses a path. A wished-salary edit flagged to edit the resume
 * is checked first, then saved, written into the resume and announced through three effects. Any
 * other edit yields one UserDataChanged effect, saving the data first only when the wish asks for
 * it.
 */
package ru.hh.applicant.feature.skills_gap.domain.feature.actor

import resource.Resource
import strings.ChooseResumeStrings
import resumeselection.ResumeSelectionResult
import telsario.TelsaRioDeps
import io.reactivex.Observable
import ru.hh.applicant.feature.skills_gap.data.TelsaRioRepository
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature.Effect
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature.State
import ru.hh.applicant.feature.skills_gap.domain.feature.TelsaRioFeature.Wish
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioField
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioSalaryType
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioUserData
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class EditUserDataWishProcessor(
    private val repository: TelsaRioRepository,
    private val deps: TelsaRioDeps,
    private val resourceSource: ResourceSource
) {

    fun process(
        state: State,
        action: Wish.EditUserData
    ): Observable<Effect> {
        val newUserData = action.transform(state.userData)
        val salaryScreenType = (action.field as? TelsaRioField.Salary)?.salaryScreenType
        // True only when the edited field is Salary, its screen type is WishfullSalary and that
        // type has editResume set.
        val isEditResume = salaryScreenType is TelsaRioSalaryType.WishfullSalary
                && salaryScreenType.editResume

        // An unchanged edit emits nothing, so the resume is not rewritten.
        if (isEditResume && newUserData == state.userData) return Observable.empty()
        // A missing, zero or negative amount (for example 0) gives only an error message effect,
        // and nothing is saved.
        if (isEditResume && newUserData.wishfullSalary?.amount?.takeIf { it > 0 } == null) {
            return Observable.just(Effect.ErrorMessage(resourceSource.getString(ChooseResumeStrings.emptySalaryError)))
        }

        return if (isEditResume) {
            editUserData(state, action, newUserData)
        } else {
            // fromCallable delays the optional repository save until someone subscribes.
            Observable.fromCallable {
                userDataEffect(action, newUserData)
            }
        }
    }

    private fun editUserData(
        state: State,
        action: Wish.EditUserData,
        newUserData: TelsaRioUserData
    ): Observable<Effect> {
        // If no resume selection is loaded, nothing is saved and no effects are emitted.
        val resumeSelectionResult = (state.resource as? Resource.Success<ResumeSelectionResult>)?.data
            ?: return Observable.empty()
        // This save runs as soon as editUserData is called, before subscription, unlike the
        // deferred save in the other branch.
        repository.saveUserData(resumeSelectionResult.resume.id, newUserData)

        // The wished salary is written into the resume itself
        val newResume = resumeSelectionResult.resume.copy(
            positionInfo = newUserData.wishfullSalary?.let { resumeSelectionResult.resume.positionInfo.copy(salary = it) }
                ?: resumeSelectionResult.resume.positionInfo
        )
        // The title is built from the resume's existing title and the formatted salary, or from an
        // empty string when there is no salary.
        val newResumeTitle = resourceSource.format(
            ChooseResumeStrings.resumeTitleWithSalary,
            resumeSelectionResult.resume.positionInfo.title,
            newUserData.wishfullSalary?.let { deps.formatSalary(it) }.orEmpty()
        )
        // startWith emits ResumeInfoChanged and UserDataChanged before updateResume is subscribed.
        // ResumeTitleUpdated follows only after the update completes, and an update failure ends
        // the stream with an error after those two effects.
        return deps.updateResume(resumeSelectionResult.resume, newResume)
            .andThen(Observable.just<Effect>(Effect.ResumeTitleUpdated(newResume.id, newResumeTitle)))
            .startWith(
                listOf<Effect>(
                    Effect.ResumeInfoChanged(newResume),
                    Effect.UserDataChanged(newUserData, action.field, action.flag)
                )
            )
    }

    private fun userDataEffect(
        action: Wish.EditUserData,
        newUserData: TelsaRioUserData
    ): Effect {
        // Data is saved only when saveToResume is set and a resume id is chosen; otherwise the
        // effect is still returned.
        if (action.saveToResume) {
            newUserData.chosenResumeId?.let { repository.saveUserData(it, newUserData) }
        }
        return Effect.UserDataChanged(newUserData, action.field, action.flag)
    }
}
