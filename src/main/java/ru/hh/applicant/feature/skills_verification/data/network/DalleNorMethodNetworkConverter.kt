package ru.hh.applicant.feature.skills_verification.data.network

import ru.hh.applicant.core.model.skills_verification.VerificationMethod
import ru.hh.applicant.feature.skills_verification.data.network.model.DalleNorMethodNetwork
import ru.hh.applicant.feature.skills_verification.data.network.model.DalleNorMethodsPageNetwork
import ru.hh.applicant.feature.skills_verification.data.network.model.VerifiableSkillsNetwork
import ru.hh.applicant.feature.skills_verification.data.network.model.VerificationObjectNetworkModel
import ru.hh.shared.core.model.skills_verification.VerifiableSkill
import ru.hh.shared.core.model.skills_verification.VerifiableType
import ru.hh.shared.core.model.skills_verification.VerificationSource
import ru.hh.shared.core.model.skills_verification.VerificationValidity
import ru.hh.shared.core.model.skills_verification.VerificationValidityState
import ru.hh.shared.core.mvi_pagination.PageData

/**
 * Turns the server's methods and skills into the app's: a method without an id, a name or a skill
 * or language it checks is dropped; one without a known validity state is in force; one without a
 * provider has the empty one.
 */
internal object DalleNorMethodNetworkConverter {

    fun convert(page: DalleNorMethodsPageNetwork): PageData<VerificationMethod, Unit> = PageData(
        items = page.items.mapNotNull(::convert),
        page = page.page,
        pages = page.pages,
        found = page.found,
        perPage = page.perPage,
    )

    private fun convert(method: DalleNorMethodNetwork): VerificationMethod? {
        val id = method.id ?: return null
        val name = method.name ?: return null
        val verifiable = method.verificationObjects.orEmpty().firstNotNullOfOrNull(::convert) ?: return null
        val state = VerificationValidityState.entries
            .firstOrNull { it.name.equals(method.validity?.state, ignoreCase = true) }
            ?: VerificationValidityState.EFFECTIVE
        val source = method.source?.let { VerificationSource(it.id ?: 0, it.name.orEmpty()) } ?: VerificationSource()
        return VerificationMethod(id, name, verifiable, VerificationValidity(state), source)
    }

    /**
     * The applicant's verifiable skills; one without a name is dropped.
     */
    fun convert(skills: VerifiableSkillsNetwork): List<VerifiableSkill> = skills.items.mapNotNull(::convert)

    private fun convert(verifiable: VerificationObjectNetworkModel): VerifiableSkill? {
        val name = verifiable.name ?: return null
        val type = if (verifiable.type.equals("lang", ignoreCase = true)) VerifiableType.LANG else VerifiableType.SKILL
        return VerifiableSkill(name, type)
    }
}
