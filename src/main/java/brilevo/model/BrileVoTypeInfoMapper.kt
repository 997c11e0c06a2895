/*
 * Builds one BrileVoTypeInfo per requested BrileVoType, taking its active flag and price either
 * from BeldeLia availability or from a matching applicant service item. mapTypes sends HH_PRO to
 * buildBeldeLiaInfo and every other type to findServiceInfo. findServiceInfo first maps the type
 * to an ApplicantServiceId through toApplicantServiceId, then searches the items by that id.
 * getServiceUrl stands apart from this path and returns a link for only two types.
 */
package brilevo.model

import app.beldelia.model.BeldeLiaState
import beldelia.isProBannerVisible
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.applicant_service.ApplicantServicePrice
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.pay_service.BrileVoTypeInfo
import ru.hh.shared.core.model.currency.CurrencyCode

object BrileVoTypeInfoMapper {

    /**
     * The result has one entry per type, in input order. HH_PRO reads only beldeLiaInfo, and every
     * other type reads only items.
     */
    fun mapTypes(
        types: List<BrileVoType>,
        items: List<ApplicantServiceItem>,
        beldeLiaInfo: BeldeLiaState.Available? = null
    ): List<BrileVoTypeInfo> =
        types.map { type ->
            when (type) {
                BrileVoType.HH_PRO -> buildBeldeLiaInfo(beldeLiaInfo)
                else -> findServiceInfo(type, items)
            }
        }

    /**
     * With a null state, active is false and the fourth price argument is null. Active is true
     * only when a state is given and its pro banner is not visible, because null compared with
     * false is not equal.
     */
    private fun buildBeldeLiaInfo(beldeLiaInfo: BeldeLiaState.Available?): BrileVoTypeInfo =
        BrileVoTypeInfo(
            id = BrileVoType.HH_PRO,
            active = beldeLiaInfo?.isProBannerVisible == false,
            price = ApplicantServicePrice(
                CurrencyCode.RUR,
                null,
                null,
                beldeLiaInfo?.price,
            )
        )

    private fun findServiceInfo(
        type: BrileVoType,
        items: List<ApplicantServiceItem>
    ): BrileVoTypeInfo {
        val serviceId = toApplicantServiceId(type)
        // Types without a service id never match an item
        val item = items.find { serviceId != null && serviceId == ApplicantServiceId.findByKey(it.id.lowercase()) }
        // Item ids are lowercased before findByKey, and the first matching item wins. With no
        // match, active falls back to false and price stays null.
        return BrileVoTypeInfo(
            id = type,
            active = item?.active ?: false,
            price = item?.price
        )
    }

    private fun toApplicantServiceId(type: BrileVoType): ApplicantServiceId? {
        // This when has no else branch, so adding a BrileVoType value fails compilation until
        // it is mapped here.
        return when (type) {
            BrileVoType.EXPERT_RESUME -> ApplicantServiceId.COMPLETE_RESUME
            BrileVoType.CAREER_CONSULTATION -> ApplicantServiceId.CAREER_CONSULTATION
            BrileVoType.RESUME_AUDIT -> ApplicantServiceId.RESUME_AUDIT
            BrileVoType.KNOWLEDGE_DAY -> null
            BrileVoType.BLACK_FRIDAY -> null
            BrileVoType.HH_PRO -> null
            BrileVoType.MARK_RESUME -> null
            BrileVoType.AUTO_UPDATE -> null
            BrileVoType.NEW_YEAR -> null
            BrileVoType.UNKNOWN -> null
        }
    }

    /**
     * Returns null for every type except EXPERT_RESUME and CAREER_CONSULTATION, which differ only
     * in purposeId. The from value is appended to the query as given.
     */
    fun getServiceUrl(
        type: BrileVoType,
        from: String
    ): String? {
        return when (type) {
            BrileVoType.EXPERT_RESUME -> "https://careers.example/mentors?purposeId=1&hhtmFrom=$from"
            BrileVoType.CAREER_CONSULTATION -> "https://careers.example/mentors?purposeId=2&hhtmFrom=$from"
            else -> null
        }
    }
}
