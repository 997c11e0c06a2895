/*
 * Builds the flat list of adapter items for the resume profile screen from many per-section
 * converters. buildItems is the entry point: it adds the header, then collects the empty-section
 * cells, the primary section items, the paid-service cells and the status items. It then places
 * them with one of two layouts: the progress layout when shouldShowProfileProgress holds for the
 * resume, or the legacy layout otherwise. Paid services and a bottom spacer always come last. A
 * single shared divider instance lets appendWithDividers tell, by comparison, whether the list
 * already ends with a divider.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter

import resume.converter.ResumeItemConverter
import resume.converter.ResumeItemConverterBase
import resume.converter.VerifiableResumeItemConverter
import resume.converter.shouldShowProfileProgress
import resume.ui.PaidServicesInput
import theme.ThemeAttrs
import cells.base.BaseCell
import javax.inject.Inject
import location.optional.Optional as Optional
import app.beldelia.model.BeldeLiaState
import brilevo.model.BrileVoTypeInfoMapper
import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.model.skills_verification.DalleNorData
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.profile.ResumeProfileMiscIds
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.AdditionalInfoConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.EmptySectionsUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.EvaluationEmployersListUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.BrileVoUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.PositionUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ProfileHeaderUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ProfileStatisticUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeCredsUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeEducationUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeHintUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeUpdateDateUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeViewedUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.ResumeVisibilityStatusUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.SkillsSectionUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.StatisticPersonalInfoConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.UserStatusUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.VerifyPhoneBannerConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.WorkExperienceUiConverter
import ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item.ProfileEmptyInfoContainerCell
import ru.hh.applicant.feature.resume.profile.presentation.profile.model.displayble_item.ProfileProgressContainerCell
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ui.dimens.dpToPxInt
import listitems.ListItemFactory

/**
 * Only the converters used outside the constructor are kept as properties. The rest are only
 * placed into the two converter lists below.
 */
@Suppress("LongParameterList")
internal class ResumeCompositeUiConverter @Inject constructor(
    visibilityStatusUiConverter: ResumeVisibilityStatusUiConverter,
    userStatusUiConverter: UserStatusUiConverter,
    skillsSectionUiConverter: SkillsSectionUiConverter,
    additionalInfoConverter: AdditionalInfoConverter,
    positionUiConverter: PositionUiConverter,
    resumeHintUiConverter: ResumeHintUiConverter,
    resumeUpdateDateUiConverter: ResumeUpdateDateUiConverter,
    workExperienceUiConverter: WorkExperienceUiConverter,
    resumeEducationInfoUiConverter: ResumeEducationUiConverter,
    statisticPersonalInfoConverter: StatisticPersonalInfoConverter,
    resumeViewedUiConverter: ResumeViewedUiConverter,
    resumeCredsUiConverter: ResumeCredsUiConverter,
    private val evaluationEmployersListUiConverter: EvaluationEmployersListUiConverter,
    private val brileVoUiConverter: BrileVoUiConverter,
    private val profileHeaderUiConverter: ProfileHeaderUiConverter,
    private val emptySectionsUiConverter: EmptySectionsUiConverter,
    private val verifyPhoneBannerConverter: VerifyPhoneBannerConverter,
    private val resourceSource: ResourceSource,
    private val profileStatisticUiConverter: ProfileStatisticUiConverter
) {
    /**
     * Created once and reused, so every plain divider in the output is this same instance, and
     * appendWithDividers can check for it.
     */
    private val divider = ListItemFactory.divider()

    /**
     * The order of this list is the order in which the resume sections appear on screen.
     */
    private val primaryConverters: List<ResumeItemConverter> = listOfNotNull(
        evaluationEmployersListUiConverter,
        statisticPersonalInfoConverter,
        positionUiConverter,
        skillsSectionUiConverter,
        workExperienceUiConverter,
        resumeEducationInfoUiConverter,
        resumeCredsUiConverter,
        additionalInfoConverter
    )

    /**
     * Status-like blocks. buildItems joins their outputs with no separators, and either layout
     * then places them as one group.
     */
    private val secondaryConverters: List<ResumeItemConverter> = listOf(
        resumeHintUiConverter,
        userStatusUiConverter,
        visibilityStatusUiConverter,
        resumeViewedUiConverter,
        resumeUpdateDateUiConverter
    )

    /**
     * Добавляет элементы в целевой список между разделителями.
     * Автоматически вставляет divider перед items и spacer после.
     */
    private fun MutableList<AdapterItem>.appendWithDividers(items: List<AdapterItem>) {
        // An empty list adds nothing, so no lone divider or spacer appears.
        if (items.isEmpty()) return

        // Avoids two dividers in a row. For example, when the section items are empty and the
        // status block ended with its divider, no second divider is added.
        if (lastOrNull() != divider) add(divider)
        addAll(items)
        add(ListItemFactory.spacer())
    }

    private fun buildSectionItems(
        resumeScreenInfo: ResumeScreenInfo,
        listenersModel: DraviBexListenersModel,
        dalleNorData: DalleNorData
    ): List<AdapterItem> = buildList {
        // A non-empty converter output is followed by a divider, except for the last converter in
        // the list and the multi-column employers list. Empty outputs add nothing.
        primaryConverters.forEachIndexed { index, converter ->
            val converterItems = when (converter) {
                is VerifiableResumeItemConverter -> {
                    converter.convertWithSkills(resumeScreenInfo, dalleNorData, listenersModel)
                }
                is ResumeItemConverterBase -> {
                    converter.convert(resumeScreenInfo, listenersModel)
                }
                else -> converter.convert(resumeScreenInfo, listenersModel)
            }
            // Only the employers list converter counts as multi-column, so no divider ever follows
            // its items.
            val isMultiColumn = converter in setOf(evaluationEmployersListUiConverter)

            if (converterItems.isNotEmpty()) {
                addAll(converterItems)
                // The check uses the list index, not the last non-empty section. With eight
                // converters, index 7 never gets a trailing divider. If index 7 yields nothing,
                // index 6 still ends with a divider, which appendWithDividers later reuses.
                if (index < primaryConverters.lastIndex && !isMultiColumn) {
                    add(divider)
                }
            }
        }
    }

    /**
     * Blocked and active resumes get different header titles.
     */
    private fun resolveTitle(isResumeBlocked: Boolean): String {
        val title = when {
            isResumeBlocked -> resourceSource.getString(ResumeProfileStringIds.resume_header_title_blocked)
            else -> resourceSource.getString(ResumeProfileStringIds.resume_header_title_active)
        }
        return title
    }

    /**
     * The order of the checks matters. Zero remaining steps wins over the blocked state, so a
     * blocked resume with no empty sections shows the completed subtitle. Otherwise the plural
     * string gets the count both as the quantity and as the format argument: for example, 3
     * selects the plural form for 3 with 3 inserted.
     */
    private fun resolveSubtitle(completionStepsCount: Int, isResumeBlocked: Boolean): String =
        when {
            completionStepsCount == 0 -> resourceSource.getString(ResumeProfileStringIds.completed_resume_hint_subtitle)
            isResumeBlocked -> resourceSource.getString(ResumeProfileStringIds.resume_header_subtitle_blocked)
            else -> resourceSource.getQuantityString(ResumeProfileMiscIds.resume_completion_steps, completionStepsCount, completionStepsCount)
        }

    companion object {
        /**
         * Converted from 4 dp to pixels once, when the companion object is initialised, and passed
         * into the paid services input.
         */
        private val proInfoLimit = 4.dpToPxInt()
    }

    private fun buildProgressItems(
        resumeScreenInfo: ResumeScreenInfo,
        emptyItems: List<AdapterItem>,
        currentProfileProgress: Int,
        statusInfoItems: List<AdapterItem>,
        resumeItems: List<AdapterItem>,
        listenersModel: DraviBexListenersModel,
        careerCell: Optional<out BaseCell>
    ): List<AdapterItem> = buildList {
        // Отрисовка прогресса заполнения и списка незаполненных секций.
        val emptySectionsCells = emptyItems.mapNotNull { it as? CompoundCell<ResumeAction> }

        // The safe cast's type argument is erased, so it only checks that an item is a
        // CompoundCell, and other items are dropped without notice. The fourth argument is 6 minus
        // the number of cells: 2 empty cells give 4. More than six cells would make it negative.
        // The blocked flag also chooses the theme attribute, which is null for an active resume.
        add(
            ProfileProgressContainerCell(
                resolveSubtitle(
                    emptySectionsCells.size,
                    resumeScreenInfo.fullResumeInfo.blocked
                ),
                resolveTitle(resumeScreenInfo.fullResumeInfo.blocked),
                currentProfileProgress,
                6 - emptySectionsCells.size,
                emptySectionsCells,
                listenersModel.progressBarAnimationFinishListener,
                resumeScreenInfo.fullResumeInfo.blocked,
                if (resumeScreenInfo.fullResumeInfo.blocked) ThemeAttrs.blocked_resume_attr else null
            )
        )
        // The progress container is always followed by a divider, even when nothing else follows
        // it.
        add(divider)

        // The status block gets its closing divider only when it has items.
        if (statusInfoItems.isNotEmpty()) {
            addAll(statusInfoItems)
            add(divider)
        }

        // The career cell is added only when the Optional holds one. It sits between the status
        // block and the resume sections and ends with a section divider rather than the plain
        // divider.
        careerCell.orNull()?.let {
            add(it)
            add(ListItemFactory.sectionDivider())
        }

        if (resumeItems.isNotEmpty()) addAll(resumeItems)
    }

    /**
     * Legacy order: phone banner, statistics, status block, the empty sections in one container,
     * career cell, then resume sections. Unlike the progress layout, nothing here adds a divider
     * after its first group.
     */
    private fun buildLegacyItems(
        isResumeBlocked: Boolean,
        verifyPhoneBannerItems: List<AdapterItem>,
        statisticItems: List<AdapterItem>,
        statusInfoItems: List<AdapterItem>,
        emptyItems: List<AdapterItem>,
        resumeItems: List<AdapterItem>,
        careerCell: Optional<out BaseCell>
    ): List<AdapterItem> = buildList {
        // Отрисовка статистики, заполнения полей и блока статусов
        if (verifyPhoneBannerItems.isNotEmpty()) addAll(verifyPhoneBannerItems)

        // The statistic cells are added as they are, with no divider of their own.
        addAll(statisticItems)

        if (statusInfoItems.isNotEmpty()) {
            addAll(statusInfoItems)
            add(divider)
        }

        // The empty-sections container is added only when at least one CompoundCell survives the
        // filter. It carries the blocked flag instead of a count.
        emptyItems
            .mapNotNull { it as? CompoundCell<ResumeAction> }
            .takeIf { it.isNotEmpty() }
            ?.let { cells ->
                add(ProfileEmptyInfoContainerCell(cells, isResumeBlocked))
            }

        careerCell.orNull()?.let {
            add(it)
            add(ListItemFactory.sectionDivider())
        }

        addAll(resumeItems)
    }

    /**
     * The header always comes first and the bottom spacer last. The section, empty-section,
     * paid-service and status items are computed before a layout is chosen, so both layouts use
     * the same lists.
     */
    fun buildItems(
        resumeScreenInfo: ResumeScreenInfo,
        currentProfileProgress: Int,
        listenersModel: DraviBexListenersModel,
        dalleNorData: DalleNorData,
        applicantServiceItems: List<ApplicantServiceItem>,
        careerCell: Optional<out BaseCell>,
        beldeLiaInfo: BeldeLiaState.Available?
    ): List<AdapterItem> = buildList {
        addAll(profileHeaderUiConverter.convert(resumeScreenInfo, listenersModel))

        // блок отрисовки пустых полей
        val emptyItems = emptySectionsUiConverter.convert(resumeScreenInfo, listenersModel)

        // The section items are built once here and passed to whichever layout is chosen.
        val resumeItems = buildSectionItems(
            resumeScreenInfo = resumeScreenInfo,
            listenersModel = listenersModel,
            dalleNorData = dalleNorData
        )

        // блок платных услуг
        val veldeRaItems = if (resumeScreenInfo.veldeRaTypes.isNotEmpty()) {
            // Paid-service cells are built only when the screen info lists at least one type. The
            // mapped types combine those types with the applicant service items and the optional
            // state, which toState sets to null unless it is Available.
            brileVoUiConverter.createCells(
                PaidServicesInput(
                    BrileVoTypeInfoMapper.mapTypes(
                        resumeScreenInfo.veldeRaTypes,
                        applicantServiceItems,
                        beldeLiaInfo
                    ),
                    proInfoLimit,
                    resumeScreenInfo.fullResumeInfo.blocked
                ),
                listenersModel
            )
        } else {
            emptyList()
        }

        // The status converters' outputs are joined in list order with no separators.
        val statusInfoItems = buildList {
            secondaryConverters.forEach { converter ->
                addAll(converter.convert(resumeScreenInfo, listenersModel))
            }
        }

        // The choice depends only on the full resume info: the progress layout if
        // shouldShowProfileProgress returns true, the legacy layout otherwise.
        addAll(
            if (shouldShowProfileProgress(resumeScreenInfo.fullResumeInfo)) {
                buildProgressItems(
                    resumeScreenInfo = resumeScreenInfo,
                    emptyItems = emptyItems,
                    currentProfileProgress = currentProfileProgress,
                    statusInfoItems = statusInfoItems,
                    resumeItems = resumeItems,
                    listenersModel = listenersModel,
                    careerCell = careerCell
                )
            } else {
                // The phone banner and statistic cells are computed only on this branch.
                buildLegacyItems(
                    isResumeBlocked = resumeScreenInfo.fullResumeInfo.blocked,
                    verifyPhoneBannerItems = verifyPhoneBannerConverter.convert(resumeScreenInfo.fullResumeInfo),
                    statisticItems = profileStatisticUiConverter.buildStatisticCells(resumeScreenInfo, listenersModel),
                    statusInfoItems = statusInfoItems,
                    emptyItems = emptyItems,
                    resumeItems = resumeItems,
                    careerCell = careerCell
                )
            }
        )

        // Paid services follow the chosen layout, framed by a divider (unless the list already
        // ends with one) and a spacer. An empty list adds nothing.
        appendWithDividers(veldeRaItems)

        add(ListItemFactory.bottomSpacer())
    }
}
