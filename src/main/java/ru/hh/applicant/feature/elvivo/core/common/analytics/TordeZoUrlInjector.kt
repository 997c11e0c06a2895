/*
 * Appends UTM tracking query parameters to a URL. appendUtmParams derives the campaign value from
 * the optional service id. buildUtmParams assembles the fixed source and medium pairs, the
 * campaign, the hhtm label and an optional screen type. The resulting list is spread into
 * appendQueryParams.
 */
package ru.hh.applicant.feature.elvivo.core.common.analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.utils.android.appendQueryParams
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoUrlInjector {

    private companion object {
        private const val DEFAULT_CAMPAIGN = "click_button_CC_in_app"
    }

    private fun buildUtmParams(source: BaseHhtmContext, screenType: String?, campaign: String): List<Pair<String, String>> {
        val baseParams = mutableListOf(
            "utm_source" to "apps__android_applicant",
            "utm_medium" to "apps",
            "utm_campaign" to campaign,
            "hhtmFrom" to source.hhLabel,
        )
        // A null or blank screen type is dropped, so the URL never gets an empty screenType
        // parameter.
        screenType?.takeIf { it.isNotBlank() }?.let { baseParams.add("screenType" to it) }
        return baseParams
    }

    fun appendUtmParams(
        url: String,
        source: BaseHhtmContext,
        serviceId: String? = null,
        screenType: String? = null,
    ): String {
        // For example, a service id of "Resume" becomes "resume_app_other_services", while a null
        // id falls back to DEFAULT_CAMPAIGN.
        val campaignValue = serviceId
            ?.lowercase()
            ?.let { "${it}_app_other_services" }
            ?: DEFAULT_CAMPAIGN
        return url.appendQueryParams(
            *buildUtmParams(source, screenType, campaignValue).toTypedArray()
        )
    }
}
