package ru.hh.android._mediator.resume.merge

import app.result.ApplicantInfoState
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.feature.profile.facade.ProfileApi
import ru.hh.applicant.feature.profile.facade.ProfileFacade
import ru.hh.applicant.feature.resume.merge_wizard.facade.MergeResumesWizardDeps
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.variants.search.SearchInputSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.bottomsheet.domain.AlertResult
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.facade.alert.AlertFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.AlertParams
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.framework.navigation.NavScreenCommand
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.feature.suggestions.alrorix_region.facade.RegionSelectFacade
import suggestres.AlrorixSuggestStrings
import textres.TextResFactory
import toothpick.InjectConstructor

/**
 * The merge wizard's mediator: its alerts go through the alert feature, its profile is the profile feature's, the
 * relocation regions are picked in the region select, and leaving the wizard goes through the root navigation.
 */
@InjectConstructor
class ResumeMergeDepsImpl(
    private val navigationDispatcher: RootNavigationDispatcher,
) : MergeResumesWizardDeps {

    /**
     * An alert is known by its tag: the wizard shows it with the tag's hash as its request code.
     */
    override fun observeAlertResult(alertTag: String): Observable<AlertResult> =
        AlertFacade().api.observeAlertResult(alertTag.hashCode())

    override fun showAlert(alertParams: AlertParams) {
        AlertFacade().api.show(alertParams)
    }

    override fun observeAreas(requestCode: Int): Observable<List<Area>> =
        RegionSelectFacade().api.observeMultipleResult(requestCode)
            .map { items -> items.map { Area(it.id, it.value) } }

    /**
     * The regions already in [relocationList] come preselected; the region select offers every region, so
     * [excludedRegionIds] are only left unselected.
     */
    override fun showRelocationPicker(
        requestCode: Int,
        title: String,
        relocationList: List<Area>,
        excludedRegionIds: List<String>
    ) {
        val selectParams = SelectParams(
            requestCode = requestCode,
            selectType = SelectParams.SelectType.Checkbox(relocationList.map { it.id } - excludedRegionIds.toSet()),
            searchInputSpec = SearchInputSpec(
                placeholder = TextRes.fromRes(AlrorixSuggestStrings.searchPlaceholder),
                clearButtonVisibilityType = InputClearButtonVisibilityType.VisibleIfNotBlank,
            ),
            customNavigationBarSpec = SuggestNavigationBarSpec(
                title = NavigationBarTitleSpec.Static(
                    title = TextResFactory.fromString(title),
                    size = NavigationBarTitleSize.Standard,
                ),
                isBackButtonVisible = true,
                isSearchVisible = true,
            ),
        )
        navigationDispatcher.navigateTo(
            BottomSheetFacade().api.createScreen(
                BottomSheetParams(
                    screen = RegionSelectFacade().api.createScreen(selectParams),
                    parentDiScope = ParentDiScope.FromFeatureFacade(RegionSelectFacade()),
                )
            )
        )
    }

    /**
     * Fails while the profile feature holds no profile yet.
     */
    override val profile: ApplicantProfile
        get() = checkNotNull((ProfileFacade().api() as ProfileApi).currentProfile) { "No applicant profile loaded" }

    override fun updateProfile(profile: ApplicantProfile, overrideFields: Set<String>): Single<ApplicantProfile> =
        (ProfileFacade().api() as ProfileApi).updateProfile(ApplicantInfoState.FullProfile(profile), overrideFields)

    /**
     * Leaves the wizard, then opens each next screen in order; one that is a new root first drops the screens above
     * the start screen.
     */
    override fun exitFullscreen(nextNavCommand: List<NavScreenCommand>) {
        navigationDispatcher.navigate(RootNavigation.Back)
        nextNavCommand.forEach { command ->
            if (command.newRootScreen) navigationDispatcher.navigate(RootNavigation.Root)
            navigationDispatcher.openScreen(command.target)
        }
    }
}
