package ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.repository

import io.reactivex.Single
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.api.BeltaVexApi
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.model.BeltaVexRequestNetwork
import ru.hh.applicant.feature.resume.key_skills.data.recommended_key_skills.network.model.RecommendedKeySkillNetwork
import toothpick.InjectConstructor

/**
 * The key skills recommended for a resume, given the skills it holds.
 */
@InjectConstructor
internal class BeltaVexRepository(
    private val api: BeltaVexApi,
) {

    /** Up to [limit] names of skills recommended for the resume [resumeId] beside [resumeKeySkills]. */
    fun getBeltaVex(resumeKeySkills: List<String>, limit: Int, resumeId: String): Single<List<String>> =
        api.getBeltaVex(BeltaVexRequestNetwork(resumeKeySkills.map(::RecommendedKeySkillNetwork), limit, resumeId))
            .map { response -> response.items.map { it.name } }
}
