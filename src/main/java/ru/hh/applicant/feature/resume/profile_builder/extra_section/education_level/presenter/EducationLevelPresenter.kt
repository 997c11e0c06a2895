/*
 * Edits the draft resume's education level through SectionEditPresenter. The first resume state
 * starts a one-off load of the education levels dictionary on the background scheduler. The result
 * is kept in levels, and every redraw turns levels plus the resume's current level into switch
 * rows. A difference from the local resume is judged on the level alone, and removal replaces the
 * level with a default EducationLevel().
 */
package ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.presenter

import moxy.InjectViewState
import resume.builder.view.ResumeNavigationView
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.education.EducationLevel
import ru.hh.applicant.feature.resume.core.network.model.error.FullResumeInfoErrors
import ru.hh.applicant.feature.resume.profile_builder.base.interactor.DraftEditResumeInteractor
import ru.hh.applicant.feature.resume.profile_builder.edit_section.base.presenter.SectionEditPresenter
import ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.facroty.EducationLevelUiItemFactory
import ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.view.EducationLevelView
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * The education level section: the levels of the server's dictionary, the resume's one chosen.
 */
@InjectViewState
@InjectConstructor
class EducationLevelPresenter(
    routerSource: ResumeNavigationView,
    resumeConditions: ResumeConditions,
    draftEditResumeInteractor: DraftEditResumeInteractor,
    fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
    private val dictionaryInteractor: DictionaryInteractor,
    private val uiItemFactory: EducationLevelUiItemFactory,
    private val schedulersProvider: SchedulersProvider,
) : SectionEditPresenter<EducationLevelView>(
    routerSource = routerSource,
    resumeConditions = resumeConditions,
    draftEditResumeInteractor = draftEditResumeInteractor,
    fieldErrorDefaultUiConverter = fieldErrorDefaultUiConverter,
) {
    /**
     * Stays empty until the dictionary loads, so redraws before then, or after a failed load, show
     * no rows.
     */
    private var levels: List<EducationLevel> = emptyList()

    override val processStateMessage: String = "Редактирование уровня образования"

    override val logTag: String = "EducationLevelPresenter"

    /** Loads the levels once; a failed load is logged and leaves the list empty. */
    override fun applyFirstResumeState(resume: FullResumeInfo) {
        dictionaryInteractor.getEducationLevels()
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe(
                { loaded ->
                    levels = loaded
                    // Reads fullResumeInfo() when the load finishes, rather than the resume that
                    // was handed to applyFirstResumeState.
                    showLevels(fullResumeInfo())
                },
                { error -> logDebugMessage("education levels not loaded: $error") }
            )
            .disposeOnPresenterDestroy()
    }

    /**
     * Redraws from newResume against the cached levels, without reloading them.
     */
    override fun internalProcessState(newResume: FullResumeInfo, errors: FullResumeInfoErrors) = showLevels(newResume)

    /**
     * Compares whole EducationLevel values, using that type's own equality. No other field marks
     * the section as changed.
     */
    override fun checkStateDifferFromLocal(
        stateResume: FullResumeInfo,
        localResume: FullResumeInfo,
        errors: FullResumeInfoErrors,
    ): Boolean = stateResume.education.educationLevel != localResume.education.educationLevel

    /**
     * Saves a default-constructed EducationLevel() rather than null, against the interactor's
     * current localResume.
     */
    override fun processRemoveItem() {
        process { resume ->
            draftEditResumeInteractor.saveResume(
                resume = resume.copy(education = resume.education.copy(educationLevel = EducationLevel())),
                baseResume = draftEditResumeInteractor.currentState.localResume,
            )
        }
    }

    /**
     * A row is on when its level id equals the resume's level id. With ids x and y and resume
     * level y, x is off and y is on.
     */
    private fun showLevels(resume: FullResumeInfo) {
        viewState.showItems(uiItemFactory.create(levels, resume.education.educationLevel))
    }
}
