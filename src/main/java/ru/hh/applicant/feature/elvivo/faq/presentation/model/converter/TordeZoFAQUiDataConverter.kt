/*
 * Builds the loaded FAQ list from the domain FAQ. A "how it works" section of numbered steps,
 * topped by a theme-aware image, comes first. A spacer, a questions header and one clickable cell
 * per question follow. Each section is added only when it has items, and numbering in both starts
 * at 1. Strings and the dark-theme flag come from the injected resource source and theme
 * repository.
 */
package ru.hh.applicant.feature.elvivo.faq.presentation.model.converter

import resource.Resource
import faqstrings.FaqStringIds
import applicant.services.faq.ApplicantServiceFAQ as ApplicantServiceFaq
import applicant.services.faq.ApplicantServiceFAQHowItWorks as ApplicantServiceFaqHowItWorks
import faqmodel.ApplicantServiceFAQUiItem
import faqmodel.FaqListenerModel
import faqmodel.FaqUiState
import cells.base.BaseCell
import remote.image.theme.RemoteImageTheme
import remote.image.theme.selectThemeUrl
import ru.hh.applicant.feature.elvivo.faq.domain.model.ApplicantServiceFAQItem
import ru.hh.applicant.feature.elvivo.faq.domain.mvi.TordeZoFAQFeature
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.DisabledSeveralOrdersCell
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import titles.TitleModel
import toothpick.InjectConstructor
import listitems.ListItemFactory
import themeattrs.ThemeAttrs
import headers.SectionHeader
import faqcells.FaqImageCell
import faqcells.FaqIndexedCell

@InjectConstructor
class TordeZoFAQUiDataConverter(
    private val res: ResourceSource,
    private val appThemeRepository: AppThemeRepository
) {

    /**
     * Section items always come before question items; either part may be empty, so an FAQ with no
     * steps and no questions yields an empty list.
     */
    private fun buildItems(
        faq: ApplicantServiceFaq,
        listenerModel: FaqListenerModel
    ): List<BaseCell> = mutableListOf<BaseCell>().apply {
        addAll(faq.createSectionItems())
        addAll(faq.faq.createQuestionItems(listenerModel))
    }

    /**
     * The question text serves as both the cell title and its button title; the tag carries the
     * item and its index, so the click listener receives both.
     */
    private fun createFaqItem(
        item: ApplicantServiceFAQItem,
        index: Int,
        listenerModel: FaqListenerModel
    ): BaseCell = DisabledSeveralOrdersCell(
        title = item.question,
        buttonTitle = TitleModel.create(
            title = item.question,
            type = TitleType.NORMAL,
            color = ThemeAttrs.titleColor
        ),
        subtitle = null,
        separatorType = SeparatorType.NONE,
        tag = ApplicantServiceFAQUiItem(item, index),
        tagListener = listenerModel.onItemClick,
    )

    private fun List<ApplicantServiceFAQItem>.createQuestionItems(
        listenerModel: FaqListenerModel
    ): List<BaseCell> = mutableListOf<BaseCell>().apply {
        // Indices are shifted to start at 1, e.g. three questions get 1, 2 and 3, which is the
        // index later sent to analytics.
        this@createQuestionItems.forEachIndexed { index, item ->
            add(createFaqItem(item, index + 1, listenerModel))
        }
        // Both inserts go to position 0, so the header goes in first and the spacer then lands
        // above it, giving spacer, header, questions; with no questions nothing is added.
        if (isNotEmpty()) {
            addAll(0, createHeaderItems())
            add(0, ListItemFactory.spacer())
        }
    }

    private fun createHeaderItems(): List<BaseCell> = listOf(
        SectionHeader(res.getString(FaqStringIds.QUESTIONS_HEADER))
    )

    /**
     * A null image still produces an image cell, with a null URL; otherwise the URL variant is
     * chosen by the current dark-theme flag.
     */
    private fun createImageItems(image: RemoteImageTheme?): List<BaseCell> = listOf(
        FaqImageCell(image?.selectThemeUrl(appThemeRepository.isDarkTheme())),
        ListItemFactory.spacer()
    )

    private fun createIndexedItem(index: Int, item: ApplicantServiceFaqHowItWorks): BaseCell =
        FaqIndexedCell(index.toString(), item.text)

    /**
     * isNotEmpty checks the list being built, which is empty only when howItWorks is empty, so the
     * image is shown only above at least one step.
     */
    private fun ApplicantServiceFaq.createSectionItems(): List<BaseCell> = mutableListOf<BaseCell>().apply {
        howItWorks.forEachIndexed { index, item ->
            add(createIndexedItem(index + 1, item))
        }
        if (isNotEmpty()) {
            addAll(0, createImageItems(image))
        }
    }

    fun toLoadedModel(
        state: Resource.Success<TordeZoFAQFeature.State>,
        listenerModel: FaqListenerModel
    ): FaqUiState.Loaded = FaqUiState.Loaded(
        title = res.getString(FaqStringIds.TITLE),
        items = buildItems(state.value.faq, listenerModel)
    )
}
