/*
 * Sends analytics events for the key-skills editing screen. The screen context is chosen from
 * KeySkillsParams before the instance exists, and the resume id and professional role ids form the
 * screen-level parameters. Each track method builds its own event map. Skill events read the
 * verified skills from KeySkillsFeature's current state, and the refresh event reads
 * BeltaVexFeature's current state to compute the next recommendations page.
 */
package ru.hh.applicant.feature.resume.key_skills.analytics.edit_key_skills

import keyskills.CollectionUtils

import maputils.MapUtils

import resource.Resource

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.model.KeySkillsParams
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi.KeySkillsFeature
import ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi.BeltaVexFeature
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics

import toothpick.InjectConstructor

@InjectConstructor
internal class KeySkillsScreenAnalytics(
    params: KeySkillsParams,
    fullResumeInfo: FullResumeInfo,
    private val feature: KeySkillsFeature,
    private val beltaVexFeature: BeltaVexFeature,
) : ScreenAnalytics(
    params.resolveContext()
) {

    private object Params {
        const val RESUME_HASH = "resumeHash"
        const val PROFESSIONAL_ROLE_ID = "professionalRoleId"

        const val KEY_SKILL = "keySkill"
        const val VERIFICATION_TYPE = "verificationType"
        const val SCREEN_TYPE = "screenType"
        const val IS_UPPER_RECOMMENDED_PARAM = "isUpperRecommended"
    }

    private object Events {
        const val RESUME_KEY_SKILL_SEARCH = "resume_key_skill_search"
        const val RESUME_KEY_SKILL_RECOMMENDED_ADD = "resume_key_skill_recommended_add"
        const val RESUME_KEY_SKILL_REMOVE = "resume_key_skill_remove"
        const val RESUME_KEY_SKILL_UPPER_RECOMMENDED = "resume_key_skill_upper_recommended"
        const val RESUME_KEY_SKILL_SAVE = "resume_key_skill_save"

        const val RESUME_KEY_SKILLS_REFRESH = "resume_key_skills_refresh"
    }

    private object Values {
        const val NO_COMPETENCE_SCREEN_TYPE = "no_competence"
    }

    /**
     * Built once at construction, so it keeps the resume id and roles as they were in
     * fullResumeInfo at injection time.
     */
    private val analyticsParams = mapOf(
        Params.RESUME_HASH to fullResumeInfo.id,
        Params.PROFESSIONAL_ROLE_ID to fullResumeInfo.getProfessionalRoles()
    )

    /**
     * Shared map for single-skill events. The verification type is the string form of
     * CollectionUtils' result for the current verified skills. The upper-recommended flag is added
     * as "true" or "false" only when it is non-null, so remove events never carry it.
     */
    private fun print(
        keySkill: String,
        isUpperRecommended: Boolean? = null
    ) = mutableMapOf(
        Params.KEY_SKILL to keySkill,
        Params.VERIFICATION_TYPE to CollectionUtils.getVerificationType(feature.state.verifiedSkills, keySkill).toString(),
        Params.SCREEN_TYPE to Values.NO_COMPETENCE_SCREEN_TYPE
    ).also { params ->
        isUpperRecommended?.let { params.put(Params.IS_UPPER_RECOMMENDED_PARAM, it.toString()) }
    }

    // Page of recommendations shown after a refresh, wrapping around to the first one
    private fun getRecommendedPage(state: BeltaVexFeature.State): Int? {
        // Yields null unless the new recommendation logic is enabled and the recommendations have
        // loaded successfully.
        return if (state.isNewSkillsRecLogicEnabled && state.beltaVex is Resource.Success) {
            val beltaVexSize = state.beltaVex.data.size
            val countKeySkillsFromOneStep = 10
            // Ceiling division into pages of 10. For example, 25 skills give (25 + 9) / 10 = 3
            // pages.
            val totalPageCount = (beltaVexSize + countKeySkillsFromOneStep - 1) / countKeySkillsFromOneStep
            val currentPage = (state.showRecSkillsFromIndex / countKeySkillsFromOneStep) + 1
            val pageIncrease = 1
            // With 3 pages, index 0 is page 1 and gives 1 % 3 + 1 = 2, while index 20 is page 3
            // and wraps to 3 % 3 + 1 = 1. With 0 skills, coerceAtLeast(1) avoids division by zero
            // and the result is 1.
            currentPage % totalPageCount.coerceAtLeast(1) + pageIncrease
        } else null
    }

    private fun FullResumeInfo.getProfessionalRoles(): String {
        // Role ids are joined by commas, giving an empty string when the resume has no roles.
        return positionInfo.professionalRoles.joinToString(",") { it.id }
    }

    override fun getEventParams() = analyticsParams

    /**
     * fromRecommended is passed as the upper-recommended flag, so add events always include that
     * parameter.
     */
    fun trackRecommendedKeySkillAdded(keySkillName: String, fromRecommended: Boolean) {
        print(
            keySkill = keySkillName,
            isUpperRecommended = fromRecommended
        ).also { eventPrms ->
            event(Events.RESUME_KEY_SKILL_RECOMMENDED_ADD, eventPrms)
        }
    }

    fun trackKeySkillRemoved(keySkillName: String) {
        print(keySkillName).also { eventPrms ->
            event(Events.RESUME_KEY_SKILL_REMOVE, eventPrms)
        }
    }

    /**
     * Save and search events carry only the screen type, with no skill or resume-level values in
     * their own map.
     */
    fun trackKeySkillsSaved() {
        val eventPrms = mapOf(Params.SCREEN_TYPE to Values.NO_COMPETENCE_SCREEN_TYPE)
        event(Events.RESUME_KEY_SKILL_SAVE, eventPrms)
    }

    fun trackKeySkillsSearch() {
        val eventPrms = mapOf(Params.SCREEN_TYPE to Values.NO_COMPETENCE_SCREEN_TYPE)
        event(Events.RESUME_KEY_SKILL_SEARCH, eventPrms)
    }

    fun trackUpperRecommended() {
        val eventPrms = mapOf(Params.SCREEN_TYPE to Values.NO_COMPETENCE_SCREEN_TYPE)
        // This one goes through showEvent instead of event, unlike the other track methods.
        showEvent(Events.RESUME_KEY_SKILL_UPPER_RECOMMENDED, eventPrms)
    }

    fun trackKeySkillsRefresh() {
        val pageTo = getRecommendedPage(beltaVexFeature.state)
        // pageTo is null whenever getRecommendedPage returns null.
        event(Events.RESUME_KEY_SKILLS_REFRESH, MapUtils.mapOfNotNull("pageTo" to pageTo?.toString()))
    }

    private companion object {
        /**
         * Must be an extension in the companion because it is evaluated in the superclass
         * constructor argument, where instance members are not yet usable. The wizard flag selects
         * the wizard context, and every other case gets the plain key-skill context.
         */
        private fun KeySkillsParams.resolveContext(): HhtmContext {
            return when {
                this.fromWizard -> HhtmContext.RESUME_WIZARD_KEY_SKILL
                else -> HhtmContext.RESUME_KEY_SKILL
            }
        }
    }
}
