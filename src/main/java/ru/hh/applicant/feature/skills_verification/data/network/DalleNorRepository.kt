package ru.hh.applicant.feature.skills_verification.data.network

import io.reactivex.Completable
import io.reactivex.Single
import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import java.util.Locale
import ru.hh.applicant.feature.skills_verification.data.network.model.SkillLevelNetwork
import ru.hh.applicant.feature.skills_verification.data.network.model.VerificationLevelsNetwork
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerificationLevel
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The skills verification data on the server.
 */
@InjectConstructor
class DalleNorRepository(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DalleNorNetworkApi by lazy { apiBuilder.createApi(DalleNorNetworkApi::class) }

    /**
     * The applicant's skills and languages that can be verified.
     */
    fun getVerifiableSkills(): Single<List<VerifiableSkill>> =
        api.getVerifiableSkills().map(DalleNorMethodNetworkConverter::convert)

    /**
     * One page (from 0) of the verification methods found for the applicant.
     */
    fun getMethods(page: Int, perPage: Int): Single<PageData<VerificationMethod, Unit>> =
        api.getMethods(page, perPage).map(DalleNorMethodNetworkConverter::convert)

    /**
     * Saves the level chosen for each skill, given as (skill id, level) pairs.
     */
    fun updateVerificationLevels(items: List<Pair<String, VerificationLevel>>): Completable =
        api.updateVerificationLevels(
            VerificationLevelsNetwork(
                items.map { (skillId, level) -> SkillLevelNetwork(skillId, level.rank.name.lowercase(Locale.ROOT)) }
            )
        )
}
