/*
 * Implements the key skills and skills verification dependency contracts by forwarding each call
 * either to app navigation or to a feature facade. Screen changes go through the injected
 * RootNavigationDispatcher or through a facade's own router. Facades are created fresh at each
 * call rather than held. Suggest results come back as a filtered event stream, and verification
 * data is handed over as an already completed Future. The class holds no mutable state of its own.
 */
package ru.hh.android._mediator.resume.key_skills

import dallenor.DalleNorParams
import io.reactivex.Observable
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import keyskillrequest.KeySkillRequestCodes
import keyskillsuggest.KeySkillSuggestResult
import solrobex.ResumeNavigationScreen
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.core.model.skills_verification.SmallVerifiableSkill
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.resume.core.logic.di.SkillsVerificationsDeps
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature
import ru.hh.applicant.feature.resume.key_skills.facade.ResumeKeySkillsDeps
import ru.hh.applicant.feature.resume.profile_builder.ResumeProfileEditFacade
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.model.ResumeEditType
import ru.hh.applicant.feature.suggestions.key_skills.api.SuggestKeySkillFacade
import ru.hh.applicant.feature.suggestions.key_skills.api.params.KeySkillsSuggestParams
import ru.hh.applicant.feature.skills_verification.facade.DalleNorFacade
import ru.hh.shared.core.model.suggest.key_skill.KeySkill
import toothpick.InjectConstructor

/**
 * Toothpick builds it through this constructor, and one instance serves both ResumeKeySkillsDeps
 * and SkillsVerificationsDeps, so a binding for either interface can point here.
 */
@InjectConstructor
class ResumeKeySkillsDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
    private val fullResumeInfoStore: FullResumeInfoStore,
    private val resumeListPaginationFeature: ResumeListPaginationFeature
) : ResumeKeySkillsDeps, SkillsVerificationsDeps {

    /**
     * Opens the resume edit screen in skills-levels mode, tags the source as KEY_SKILLS and passes
     * the verifiable skills through unchanged inside the edit type.
     */
    override fun openEvriVoEdit(
        resumeInfo: FullResumeInfo,
        conditions: ResumeConditions,
        verifiableSkills: List<SmallVerifiableSkill>
    ) {
        navigationDispatcher.navigateTo(
            ResumeNavigationScreen.ResumeEditScreen(
                fullResumeInfo = resumeInfo,
                resumeConditions = conditions,
                editType = ResumeEditType.EDIT_SKILLS_LEVELS(
                    EvriVoSectionParams.Source.KEY_SKILLS,
                    verifiableSkills
                )
            )
        )
    }

    /**
     * Goes home through the home feature's smart router instead of the injected dispatcher.
     */
    override fun openHome() {
        HomeFacade().api.getSmartRouter().backToHome()
    }

    // Emits only skills selected for the key skills suggest request
    override fun observeKeySkillsSuggestSelected(): Observable<KeySkill> = SuggestKeySkillFacade().api()
        .getKeySkillSelectedEvents()
        .flatMap { result ->
            result
                .takeIf { it.requestCode == KeySkillRequestCodes.SUGGEST_KEY_SKILL }
                ?.let { (result as? KeySkillSuggestResult.Selected)?.keySkill }
                ?.let { Observable.just(it) }
                ?: Observable.empty()
        }

    override fun openKeySkillsSuggest(
        requestCode: Int,
        maxSkillLength: Int,
        resumeId: String?,
        roleIds: List<String>?,
        fromWizard: Boolean
    ) {
        // The wizard flag picks the route and is also copied into the params. When it is true, the
        // suggest screen is handed to the profile edit facade, which shows it itself.
        if (fromWizard) {
            ResumeProfileEditFacade().api().showKeySkillsSuggest(
                KeySkillsSuggestParams(requestCode, maxSkillLength, resumeId, roleIds, true)
            )
        } else {
            // Outside the wizard, the suggest facade builds the screen with the flag set to false,
            // and the root dispatcher pushes it.
            navigationDispatcher.navigateTo(
                SuggestKeySkillFacade()
                    .api()
                    .createSuggestScreen(
                        KeySkillsSuggestParams(requestCode, maxSkillLength, resumeId, roleIds, false)
                    )
            )
        }
    }

    /**
     * The skills verification's data as it stands (none until it is loaded).
     */
    override fun request(params: DalleNorParams): Future<DalleNorData?> =
        CompletableFuture.completedFuture(DalleNorFacade().api().loadSkillsVerifications(params).data)
}
