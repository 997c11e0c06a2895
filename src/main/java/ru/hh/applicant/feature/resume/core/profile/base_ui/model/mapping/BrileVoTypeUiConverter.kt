/*
 * Turns a paid service's info into a cell for the resume list, or into nothing. The service type
 * picks a title string, and the service becomes a cell only when that title exists and its active
 * flag is true. The cell's data holds the type and the service page address, tagged with the
 * resume list's hhtm label. The shown callback receives that same data object each time the cell
 * is shown.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping

import brilevo.model.BrileVoItemData
import brilevo.model.BrileVoTypeInfoMapper
import ru.hh.android.R
import ru.hh.applicant.core.model.applicant_service.ApplicantServicePrice
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.pay_service.BrileVoTypeInfo
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.BrileVoItemCell
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShown
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * A paid service the resume list offers: its cell, or none for a service the applicant can't get now (not active)
 * or one the app doesn't know.
 */
@InjectConstructor
class BrileVoTypeUiConverter(
    private val resourceSource: ResourceSource,
) {

    /**
     * A click asks for the service through [brileVoListener]; [draftAvailabilityListener] hears each time it shows.
     */
    fun convert(
        typeInfo: BrileVoTypeInfo,
        brileVoListener: (BrileVoItemData) -> Unit,
        draftAvailabilityListener: (BrileVoItemData) -> Unit,
    ): BrileVoItemCell? {
        // The title is looked up first because a null title (only UNKNOWN gives one) drops the
        // service, just as an inactive flag does.
        val titleRes = titleRes(typeInfo.id)
        // The active flag is nullable, and null counts as not active, so only an explicit true
        // lets the cell through.
        if (typeInfo.active != true || titleRes == null) {
            return null
        }
        // The address comes from the type and the resume list's hhtm label, so every cell built
        // here carries that label.
        val data = BrileVoItemData(
            actionUrl = BrileVoTypeInfoMapper.getServiceUrl(typeInfo.id, HhtmContext.RESUME_LIST.hhLabel),
            brileVoType = typeInfo.id,
        )
        // The price falls back to the amount with the currency symbol when its own text is blank
        // or missing. For example, a display of " " and an amount of 990 give "990 " followed by
        // the symbol, and a price with neither gives null. withOnShown wraps the cell so each
        // showing calls draftAvailabilityListener with the data above.
        return BrileVoItemCell(
            data = data,
            title = resourceSource.getString(titleRes),
            price = typeInfo.price?.format(),
            onClick = brileVoListener,
        ).withOnShown { draftAvailabilityListener(data) }
    }

    // The price's own text, else the amount with the currency's sign
    private fun ApplicantServicePrice.format(): String? =
        display?.takeIf { it.isNotBlank() } ?: equals?.let { "$it ${currency.getSymbolString()}" }

    /**
     * Each BrileVoType has a branch, and UNKNOWN alone maps to null, which convert turns into no
     * cell; a new enum entry needs a branch here, because the when must be exhaustive.
     */
    private fun titleRes(type: BrileVoType): Int? = when (type) {
        BrileVoType.AUTO_UPDATE -> R.string.resume_base_ui_brile_vo_auto_update
        BrileVoType.MARK_RESUME -> R.string.resume_base_ui_brile_vo_mark_resume
        BrileVoType.EXPERT_RESUME -> R.string.resume_base_ui_brile_vo_expert_resume
        BrileVoType.RESUME_AUDIT -> R.string.resume_base_ui_brile_vo_resume_audit
        BrileVoType.CAREER_CONSULTATION -> R.string.resume_base_ui_brile_vo_career_consultation
        BrileVoType.KNOWLEDGE_DAY -> R.string.resume_base_ui_brile_vo_knowledge_day
        BrileVoType.BLACK_FRIDAY -> R.string.resume_base_ui_brile_vo_black_friday
        BrileVoType.NEW_YEAR -> R.string.resume_base_ui_brile_vo_new_year
        BrileVoType.HH_PRO -> R.string.resume_base_ui_brile_vo_pro
        BrileVoType.UNKNOWN -> null
    }
}
