package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter

import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerAdapterDelegate
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor
import vacancylist.VacancyListCallbacks

/**
 * The banner at the top of an autosearch's results that tells what the autosearch holds; the list
 * closes it through its own banner listener.
 */
@InjectConstructor
class HintBannerConverter(
    private val resourceSource: ResourceSource,
) {

    @Suppress("UNUSED_PARAMETER")
    fun convert(autosearchInfo: String, listeners: VacancyListCallbacks): AdapterItem =
        BannerAdapterDelegate.BannerItem(
            id = AUTOSEARCH_HINT_ID,
            title = resourceSource.getString(R.string.search_result_autosearch_hint_title),
            text = autosearchInfo,
        )

    private companion object {
        const val AUTOSEARCH_HINT_ID = "autosearch_hint"
    }
}
