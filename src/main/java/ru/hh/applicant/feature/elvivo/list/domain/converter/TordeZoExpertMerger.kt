package ru.hh.applicant.feature.elvivo.list.domain.converter

import androidx.compose.runtime.internal.StabilityInferred

import strings.ApplicantServicesStrings

import java.util.Locale

import servicesdeps.TordeZoDeps

import app.beldelia.model.BeldeLiaState

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.applicant_service.ApplicantServicePrice
import ru.hh.shared.core.model.currency.CurrencyCode
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

import toothpick.InjectConstructor

/**
 * Адаптация списка сервисов под UI:
 * - экспертные сервисы объединяются в один сервис [ApplicantServiceId.MARKETPLACE],
 *   если маркетплейс включён и его ещё нет в списке;
 * - если в списке нет `BELDELIA`, добавляется сервис hh_PRO из [TordeZoDeps.beldeLiaInfo].
 */
@InjectConstructor
@StabilityInferred(parameters = 0)
class TordeZoExpertMerger(
    private val resourceSource: ResourceSource,
    private val deps: TordeZoDeps,
) {
    /**
     * Marketplace merging runs first, so its item sits at index 0 and hh_PRO, inserted at index 1,
     * lands right after it.
     */
    fun mergeExpertServices(services: List<ApplicantServiceItem>): List<ApplicantServiceItem> {
        val withMarketplace = filterMarketplaceServices(services)
        return insertBeldeLiaService(withMarketplace)
    }

    private fun insertBeldeLiaService(services: List<ApplicantServiceItem>): List<ApplicantServiceItem> {
        // Any id equal to BELDELIA, ignoring case, leaves the list untouched, and renewal services
        // are then not hidden either.
        if (services.any { it.id.equals("BELDELIA", ignoreCase = true) }) {
            return services
        }

        // Without beldeLiaInfo the list is also returned as is, so renewal services are removed only
        // when hh_PRO is inserted.
        val beldeLiaState = deps.beldeLiaInfo ?: return services
        val beldeLiaService = buildBeldeLiaService(beldeLiaState)

        // hh_PRO вставляется сразу после первого сервиса списка.
        val filtered = services.filterNot(::isHiddenService).toMutableList()
        // An empty list gives index 0, making hh_PRO the only item. [A, B] becomes [A, hh_PRO, B].
        val insertIndex = minOf(filtered.size, 1)
        filtered.add(insertIndex, beldeLiaService)
        return filtered
    }

    private fun filterMarketplaceServices(services: List<ApplicantServiceItem>): List<ApplicantServiceItem> {
        val hasAggregated = services.any { it.id.equals(ApplicantServiceId.MARKETPLACE.apiId, ignoreCase = true) }
        // An existing marketplace item, matched ignoring case, or a disabled marketplace leaves
        // the list unchanged.
        if (hasAggregated || !deps.isMarketplaceEnabled) {
            return services
        }

        // A null active flag counts as inactive.
        val activeExperts = services.filter { isActivatableService(it) && it.active == true }
        val hasSeveralActive = activeExperts.size > 1
        // При нескольких активных экспертных сервисах они остаются в списке, остальные экспертные скрываются.
        val remaining = services.filterNot { isActivatableService(it) && (!hasSeveralActive || it.active != true) }
        // The marketplace item is active and takes the orders only when exactly one consultation
        // service is active.
        val activeExpert = if (hasSeveralActive) null else activeExperts.firstOrNull()
        return listOf(buildMarketplaceService(activeExpert)) + remaining
    }

    private fun buildBeldeLiaService(info: BeldeLiaState.Available): ApplicantServiceItem {
        // Active only if a subscription exists and has not expired. A missing subscription gives
        // false.
        val active = info.subscription?.let { !it.expired } == true
        return ApplicantServiceItem(
            id = "hh_PRO",
            name = resourceSource.getString(ApplicantServicesStrings.beldeLiaTitle),
            description = resourceSource.getString(ApplicantServicesStrings.beldeLiaDescription),
            url = "https://jobportal.example/applicant-service/pro",
            price = ApplicantServicePrice(
                currency = CurrencyCode.RUR,
                from = null,
                equals = info.price,
            ),
            logo = null,
            active = active,
            orders = null,
        )
    }

    private fun buildMarketplaceService(activeExpertService: ApplicantServiceItem?): ApplicantServiceItem = ApplicantServiceItem(
        id = ApplicantServiceId.MARKETPLACE.apiId,
        name = resourceSource.getString(ApplicantServicesStrings.marketplaceTitle),
        description = resourceSource.getString(ApplicantServicesStrings.marketplaceDescription),
        url = "https://jobportal.example/mentors",
        price = null,
        logo = null,
        active = activeExpertService != null,
        orders = activeExpertService?.orders,
    )

    /**
     * Locale.ROOT keeps lowercasing independent of the device locale. Ids unknown to findByKey
     * count as neither kind.
     */
    private fun isActivatableService(service: ApplicantServiceItem): Boolean = ApplicantServiceId.findByKey(service.id.lowercase(Locale.ROOT))
        ?.let { ApplicantServiceId.isConsultationService(it) } == true

    private fun isHiddenService(service: ApplicantServiceItem): Boolean = ApplicantServiceId.findByKey(service.id.lowercase(Locale.ROOT))
        ?.let { ApplicantServiceId.isRenewalService(it) } == true
}
