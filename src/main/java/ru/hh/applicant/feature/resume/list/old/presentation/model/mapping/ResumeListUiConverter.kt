/*
 * Turns a loaded resume list snapshot into one screen state for the resume list screen, and fills
 * it with adapter cells. convert picks the state in a fixed order: loading, then error, then empty
 * list, then loaded content. For loaded content it builds an ordered list of cells: a
 * blocked-profile banner, the profile cell, a merge banner, the first resume, the profile block,
 * reviews, the remaining resumes and a create button. Callbacks from ResumeListListeners are wired
 * into the cells as they are built. No state is kept between calls, so each call builds a fresh
 * list from its inputs.
 */
package ru.hh.applicant.feature.resume.list.old.presentation.model.mapping

import buttonstyles.bannerButtonStyle
import cells.base.BaseCell
import resumedeps.CompanyReviewsSource
import designres.DimenResources
import app.device.DeviceInfo
import ui.dimens.dpToPxInt
import listitems.ListItemFactory
import paidservicechecks.BrileVoChecks
import brilevo.model.BrileVoTypeInfoMapper
import resumestatistics.ResumeClickData
import resumelistres.ResumeListBoolResIds
import resumelistres.ResumeListDimenResIds
import resumelistres.ResumeListResIds
import resumelistres.ResumeListStrings
import resumelistmodel.ResumeListScreenInfo
import resumelistmodel.ResumeListScreenState
import avatar.AvatarSource
import resumeprofile.ResumeCellParams
import resumestatistics.ResumeStatisticsViewData
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.profile.ProfileStatus
import ru.hh.applicant.core.model.resume.ResumeListItem
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.core.model.resume.routing.ResumeVisibleParams
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.BrileVoContainerCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.BrileVoItemCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.ReviewsContainerCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info.ProfileActionsShimmerCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info.ProfileHeaderShimmerCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info.ProfilePersonalInfoCell
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info.ProfilePersonalInfoCellType
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info.ProfilePersonalInfoUiModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.BrileVoTypeUiConverter
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.ResumeStatisticsViewUiModelConverter
import ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.ResumeHeaderAction
import ru.hh.applicant.feature.resume.list.old.custom_view.resume_header.model.mapping.ResumeHeaderViewDataConverter
import ru.hh.applicant.feature.resume.list.old.presentation.adapter.item.CreateResumeButtonDisplayableItem
import ru.hh.applicant.feature.resume.list.old.presentation.adapter.item.DefaultCellDelegate
import ru.hh.applicant.feature.resume.list.old.presentation.adapter.item.FullSpanCellItem
import ru.hh.applicant.feature.resume.list.old.presentation.adapter.item.ResumeCell
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.network.network_source.exception.RequestForbiddenException
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShown
import ru.hh.shared.core.ui.cells_framework.plugin.recycler_view_shown_plugin.withOnShownKey
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonContent
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system.molecules.cells.banner.BannerCell
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * Built by Toothpick from its constructor. Apart from the injected collaborators it holds no
 * fields, so repeated convert calls do not affect each other.
 */
@InjectConstructor
class ResumeListUiConverter(
    private val resourceSource: ResourceSource,
    private val hardwareInfoService: DeviceInfo,
    private val brileVoConverter: BrileVoTypeUiConverter,
    private val resumeHeaderConverter: ResumeHeaderViewDataConverter,
    private val resumeStatisticsConverter: ResumeStatisticsViewUiModelConverter,
    private val gartaTraConverter: GartaTraConverter,
    private val companyReviewsSource: CompanyReviewsSource,
    private val dalleNorConverter: ResumeListDalleNorConverter,
    private val analytics: ResumeListAnalytics,
) {
    /**
     * The order of checks matters: isLoading wins even when an error or resumes are present, and
     * an error wins over an empty list. Only the first part of fullName is used as a screen title.
     */
    fun convert(
        resumeListScreenInfo: ResumeListScreenInfo,
        listenersModel: ResumeListListeners,
        scrollToTop: Boolean,
        fullName: Pair<String, String>?,
    ): ResumeListScreenState = if (resumeListScreenInfo.isLoading) {
        loadingState(fullName?.first)
    } else if (resumeListScreenInfo.error != null) {
        errorState(resumeListScreenInfo, fullName?.first)
    } else if (resumeListScreenInfo.resumes.isEmpty()) {
        emptyState()
    } else {
        buildScreenModel(
            resumeListScreenInfo,
            listenersModel,
            scrollToTop,
            fullName,
        )
    }

    /**
     * allResumeIds lists every resume id in list order, including the first one that is rendered
     * apart from the rest. isBlocked is true only when a profile is present and its status is
     * BLOCKED, so a null profile counts as not blocked.
     */
    private fun buildScreenModel(
        item: ResumeListScreenInfo,
        listenersModel: ResumeListListeners,
        shouldScrollToTop: Boolean,
        fullName: Pair<String, String>?,
    ): ResumeListScreenState = ResumeListScreenState.LoadedState(
        screenTitle = fullName?.first,
        items = createContentItems(fullName, item, listenersModel),
        shouldScrollToTop = shouldScrollToTop,
        allResumeIds = item.resumes.map { it.resume.id },
        hasAwaitingChangesResume = item.needMergeResumes,
        isBlocked = item.profile?.status == ProfileStatus.BLOCKED
    )

    /**
     * Unlike the other states, this one ignores the profile name and fills its text from the
     * empty-list title and subtitle strings.
     */
    private fun emptyState(): ResumeListScreenState {
        return ResumeListScreenState.EmptyState(
            null,
            emptyList(),
            resourceSource.getString(ResumeListStrings.emptyTitle),
            resourceSource.getString(ResumeListStrings.emptySubtitle)
        )
    }

    /**
     * Exception types are matched in order: no-internet keeps the screen title, forbidden passes
     * null in that position with its own strings, and any other error falls back to the common
     * error string. Each branch passes the original error on.
     */
    private fun errorState(item: ResumeListScreenInfo, title: String?): ResumeListScreenState =
        if (item.error is NoInternetConnectionException) {
            ResumeListScreenState.NoInternetState(
                items = emptyList(),
                screenTitle = title,
                error = item.error
            )
        } else if (item.error is RequestForbiddenException) {
            ResumeListScreenState.ForbiddenState(
                null,
                resourceSource.getString(ResumeListStrings.forbiddenTitle),
                resourceSource.getString(ResumeListStrings.forbiddenSubtitle),
                item.error
            )
        } else {
            ResumeListScreenState.ErrorState(
                title,
                emptyList(),
                resourceSource.getString(ResumeListStrings.common_error),
                item.error
            )
        }

    /**
     * Always starts with the profile header and actions shimmers and a full-span cell, then adds
     * itemsCount placeholder rows. With a count of 0 the list still holds those three cells.
     */
    private fun createLoadingItems(itemsCount: Int): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        add(ProfileHeaderShimmerCell())
        add(ProfileActionsShimmerCell())
        add(FullSpanCellItem())

        for (index in 0 until itemsCount) {
            add(DefaultCellDelegate())
        }
    }

    private fun loadingState(title: String?): ResumeListScreenState = ResumeListScreenState.LoadingState(
        screenTitle = title,
        items = createLoadingItems(calculateItemsCount())
    )

    // Enough shimmer rows to fill the screen height, twice as many on the tablet layout
    private fun calculateItemsCount(): Int {
        // Integer division plus one covers a partly visible last row. For example, a height of
        // 2000 px with 300 px items gives 2000 / 300 = 6, plus 1 is 7 rows, or 14 on a tablet.
        val count = hardwareInfoService.displayMetrics.heightPixels /
            resourceSource.getDimensionPixelSize(ResumeListDimenResIds.resumeItemHeight) + 1
        return if (isTabletLayout()) {
            count * 2
        } else {
            count
        }
    }

    /**
     * The first resume is added on its own, before the profile block and reviews, and the other
     * resumes come after them. Reordering these steps changes where the shared blocks sit between
     * resumes.
     */
    private fun createContentItems(
        fullName: Pair<String, String>?,
        item: ResumeListScreenInfo,
        listenersModel: ResumeListListeners,
    ): List<AdapterItem> {
        val result = mutableListOf<AdapterItem>()
        val isResumeBlocked: Boolean = item.profile?.status == ProfileStatus.BLOCKED
        val hasResumesAwaitingChanges: Boolean = item.needMergeResumes

        result += ListItemFactory.spacing(DimenResources.topSpacing)

        if (isResumeBlocked) {
            // The warning banner appears only for a blocked profile. Its button goes to
            // onBlockedProfileBannerAction, and its shown callback is empty.
            result += BannerCell(
                Unit,
                params = Banner.BannerParams(
                    style = Banner.Style.WARNING,
                    header = resourceSource.getString(ResumeListStrings.blockedProfileBannerTitle),
                    body = Banner.Content.BannerText(
                        ResString.Text(resourceSource.getString(ResumeListStrings.blockedProfileBannerText))
                    ),
                    button = ButtonContent.ButtonParams(
                        style = ButtonStyle.bannerButtonStyle(),
                        text = resourceSource.getString(ResumeListStrings.blockedProfileBannerButton),
                    ),
                    onButtonClick = listenersModel.onBlockedProfileBannerAction,
                    padding = Banner.Padding(resourceSource.getDimensionPixelSize(DimenResources.contentPadding))
                )
            ).withOnShown { }
        }

        result += ProfilePersonalInfoCell(
            {
                analytics.sendProfileEntryPointClick()
                if (hasResumesAwaitingChanges) {
                    listenersModel.openMergeResumes.invoke(false)
                } else if (!hasResumesAwaitingChanges) {
                    listenersModel.openProfile.invoke()
                }
            },
            listenersModel.onProfileInfoShown,
            ProfilePersonalInfoUiModel(
                id = "profile_status_id",
                avatar = item.profile?.profilePhoto?.let { avatarUrl ->
                    AvatarSource.AvatarUrl(url = avatarUrl)
                } ?: AvatarSource.AvatarPlaceholderSource,
                topPadding = 16,
                bottomPadding = 8,
                title = resourceSource.getString(ResumeListStrings.profileCellTitle),
                fullName = "${fullName?.first ?: ""} ${fullName?.second ?: ""}",
                isBlocked = isResumeBlocked,
                type = ProfilePersonalInfoCellType.PROFILE
            )
        )

        // The shown event is routed straight to the analytics call that records the user status
        // selection. The blocked flag is passed on so the content can reflect a blocked profile.
        result += gartaTraConverter.convertContent(
            gartaTraCellClickListener = listenersModel.openGartaTraSetting,
            gartaTraCellShownListener = analytics::sendUserStatusSelect,
            bottomMarginDp = 0,
            topMarginDp = 16,
            isProfileBlocked = isResumeBlocked,
        )

        if (hasResumesAwaitingChanges) {
            result += getMergeResumesBanner(listenersModel)
        }

        // headerBlock is an optional wrapper, and its cell is added only when orNull yields a
        // value.
        item.headerBlock.orNull()?.let { headerCell ->
            result += headerCell
        }

        // No top space is requested here, only the fixed bottom padding. When no service cells are
        // produced, a divider takes their place.
        result += createBrileVoItemsOrDefault(
            item = item,
            listenersModel = listenersModel,
            brileVoTopSpace = null,
            brileVoBottomSpace = DEFAULT_BOTTOM_PADDING
        )

        // The first resume always gets position 0, and its position is what the click and header
        // listeners receive.
        item.resumes.firstOrNull()?.let { resumeItem ->
            result += convertResume(resumeItem, 0, listenersModel)
        }

        // The profile block is framed by a section divider above it and a plain divider below it.
        item.profileBlock.orNull()?.let { resumeProfileBlock ->
            result += ListItemFactory.sectionDivider()
            result += resumeProfileBlock
            result += ListItemFactory.divider()
        }

        // Reviews are shown only when the source is enabled and there are review cells. They are
        // wrapped in one container with dividers on both sides.
        if (companyReviewsSource.isEnabled() && item.reviewCells.isNotEmpty()) {
            val reviews: List<AdapterItem> = mutableListOf<AdapterItem>().apply {
                add(ListItemFactory.divider())
                addAll(item.reviewCells)
                add(ListItemFactory.divider())
            }
            result += ReviewsContainerCell(reviews)
        }

        // Mapping with indexes and then dropping the null for index 0 keeps each position equal to
        // the resume's index in the full list. With three resumes the remaining cells get
        // positions 1 and 2.
        val otherResumes = item.resumes
            .mapIndexed { index: Int, resume: ResumeListItem ->
                when {
                    index == 0 -> null
                    else -> convertResume(resume, index, listenersModel)
                }
            }
            .filterNotNull()

        result += otherResumes

        // The accordion section is added only when its data is present, and the conversion is
        // delegated to dalleNorConverter.
        item.dalleNorData?.let { accordion ->
            result += dalleNorConverter.convert(accordion, listenersModel)
        }

        // The create-resume button is always appended as the last cell, even when optional
        // sections are absent.
        result += CreateResumeButtonDisplayableItem()
        return result
    }

    /**
     * Builds the cell parameters from the resume and its statistics, and the statistics view data
     * is derived from them. isSingleResume comes from the item's own resumesCount rather than from
     * the size of the list being rendered.
     */
    private fun convertResume(
        item: ResumeListItem,
        position: Int,
        listenersModel: ResumeListListeners,
    ): BaseCell {
        val resumeCellParams = ResumeCellParams(
            resumeId = item.resume.id,
            resumeUrl = item.resume.url,
            status = item.resume.status,
            hasBrileVo = BrileVoChecks.hasBrileVo(item.resume.brileVo),
            statistics = item.statistics,
            visibleParams = createVisibleParams(item = item),
            newItemsCount = item.resume.similarVacanciesCount,
            canCall = item.resume.phone.isCallAvailable(),
            tordeZo = item.tordeZo,
            isSingleResume = item.resumesCount == 1,
            tags = item.resume.tags
        )
        // The converted statistics are built once and used both for the cell and for the click
        // data. This way the id and url passed to onResumeClick come from the same view data the
        // cell displays.
        val resumeStatistics = resumeStatisticsConverter.convert(resumeCellParams, listenersModel.statisticsListener)
        return ResumeCell(
            headerViewData = resumeHeaderConverter.convert(item),
            statisticsViewData = resumeStatistics,
            resumeListPosition = position,
            resumeHeaderItemActionListener = listenersModel.onResumeHeaderClick,
            resumeStatisticsItemActionListener = listenersModel.onStatisticsAction,
            onPhotoClickListener = listenersModel.openPhoneVerification
        ).withOnShownKey(ResumeListResIds.resumeCell) {
            // The lambda registered under the resumeCell key forwards to onResumeClicked with this
            // cell's list position.
            onResumeClicked(listenersModel, resumeStatistics, position)
        }
    }


    /**
     * Packs the resume id and url from the statistics view data into ResumeClickData, then passes
     * it together with the position to the listener.
     */
    private fun onResumeClicked(
        listenersModel: ResumeListListeners,
        resumeStatistics: ResumeStatisticsViewData,
        resumeListPosition: Int,
    ) = listenersModel.onResumeClick.invoke(
        ResumeClickData(resumeStatistics.resumeId, resumeStatistics.resumeUrl),
        resumeListPosition
    )
    /**
     * isBlocked here reflects the resume's own status, separate from the profile-level blocked
     * flag. The label is the fixed resume-list hhtm label.
     */
    private fun createVisibleParams(item: ResumeListItem) = ResumeVisibleParams(
        alternativeUrl = item.resume.alternateUrl,
        resumeId = item.resume.id,
        hiddenFields = item.resume.hiddenFields,
        isBlocked = item.resume.status == ResumeStatus.BLOCKED,
        isFinished = item.resume.isFinished,
        hhtmLabel = HhtmLabelConst.resumeListLabel()
    )

    /**
     * Maps the service types together with tordeZo, converts each one, and skips any conversion
     * that returns null. All resulting cells go into a single container without margin. If nothing
     * converts, the list stays empty.
     */
    private fun createBrileVoItems(
        item: ResumeListScreenInfo,
        listenersModel: ResumeListListeners,
        brileVoTopSpace: Int?,
        brileVoBottomSpace: Int,
    ): List<AdapterItem> = mutableListOf<AdapterItem>().apply {
        val veldeRa = BrileVoTypeInfoMapper.mapTypes(item.brileVoTypes, item.tordeZo)
        val members = mutableListOf<BrileVoItemCell>()
        veldeRa.forEach { brileVoTypeInfo ->
            val brileVoCellItem = brileVoConverter.convert(
                typeInfo = brileVoTypeInfo,
                brileVoListener = listenersModel.brileVoListener,
                draftAvailabilityListener = listenersModel.draftAvailabilityListener
            )
            brileVoCellItem?.let(members::add)
        }

        if (members.isNotEmpty()) {
            add(
                BrileVoContainerCell(
                    serviceViews = members,
                    topPadding = brileVoTopSpace,
                    bottomPadding = brileVoBottomSpace,
                    withMargin = false,
                )
            )
        }
    }

    /**
     * The banner is built in caution style, with the title and button text from resources. Content
     * padding goes in the first and third padding positions and small padding in the second and
     * fourth. The delegate callback reports the banner as shown.
     */
    private fun getMergeResumesBanner(
        listenersModel: ResumeListListeners
    ): BannerCell<Unit> = BannerCell(
        Unit,
        params = Banner.BannerParams.Builder()
            .setCaution(resourceSource.getString(ResumeListStrings.mergeResumesBannerTitle))
            .setBody(ResumeListStrings.mergeResumesBannerText)
            .setButton(
                ButtonContent.ButtonParams(
                    text = resourceSource.getString(ResumeListStrings.mergeResumesBannerButton)
                )
            )
            .setOnButtonClick { onMergeResumesClicked(listenersModel) }
            .setPadding(
                Banner.Padding(
                    resourceSource.getDimensionPixelSize(DimenResources.contentPadding),
                    resourceSource.getDimensionPixelSize(DimenResources.smallPadding),
                    resourceSource.getDimensionPixelSize(DimenResources.contentPadding),
                    resourceSource.getDimensionPixelSize(DimenResources.smallPadding)
                )
            )
            .build(),
        delegateCallbacks = { listenersModel.onMergeResumesBannerShown.invoke() }
    )

    /**
     * Passes true, unlike the profile cell click, which opens the same flow with false.
     */
    private fun onMergeResumesClicked(listenersModel: ResumeListListeners) {
        listenersModel.openMergeResumes.invoke(true)
    }

    /**
     * The ifEmpty fallback makes sure this slot always yields at least one item. It is either the
     * service container or a single divider.
     */
    private fun createBrileVoItemsOrDefault(
        item: ResumeListScreenInfo,
        listenersModel: ResumeListListeners,
        brileVoTopSpace: Int?,
        brileVoBottomSpace: Int,
    ): List<AdapterItem> {
        val brileVoItems = createBrileVoItems(
            item = item,
            listenersModel = listenersModel,
            brileVoTopSpace = brileVoTopSpace,
            brileVoBottomSpace = brileVoBottomSpace
        )
        return brileVoItems
            .ifEmpty { listOf(ListItemFactory.divider()) }
    }

    /**
     * Reads the layout type from a boolean resource, so the result follows the resource qualifiers
     * of the current configuration.
     */
    private fun isTabletLayout() = resourceSource.getBoolean(ResumeListBoolResIds.isTablet)

    private companion object {
        // The 12 dp value is converted to pixels a single time, when the companion object is
        // initialized, and then reused for every conversion.
        private val DEFAULT_BOTTOM_PADDING: Int = 12.dpToPxInt()
    }
}
