/*
 * Hosts every root-level screen in one FrameLayout container and turns navigation into fragment
 * transactions. Navigation arrives by two paths: RootNavigationDispatcher events, observed for the
 * Activity's whole life and handled by onNavigationEvent, and AppRouter commands, handled by
 * onRouterCommand only between onResume and onPause. Lifecycle calls, intents, back presses and
 * activity results go to ApplicantRootViewModel, which RootViewModelHolder keeps across
 * recreation, and the view model's single events come back through onViewState. The back stack
 * listener and onRouterCommand share sheetsClosedUnderOthers, which lets a sheet close while
 * another screen still lies above it.
 */
package ru.hh.android.feature.root

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.Toast
import app.resume.period.SearchParams
import appconfig.AppFeatureConfig
import checkpayment.CheckPaymentTrigger
import java.net.URI
import deeplink.MarketplaceDeepLinkRoute
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.applicant.feature.search_vacancy.filters.facade.SearchFiltersFacade
import ru.hh.applicant.feature.employer_info.facade.EmployerInfoFacade
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthFacade
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.applicant.feature.search.query.facade.SearchSuggestFacade
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyFacade
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ui.theme.ThemeStyleResolver
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.bottomsheet.presentation.bottom_sheet.BottomSheetScreen
import androidx.activity.addCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import ru.hh.android.R
import ru.hh.android.feature.root.storage.RootUiStateStorage
import ru.hh.android.provider.NotificationPermissionRequestStrategy
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.home.home.HomeFragment
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import ru.hh.shared.core.ui.framework.navigation.NavigationCommand
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.core.ui.framework.navigation.Screen
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import toothpick.Scope
import toothpick.Toothpick
import rootactions.RootAction
import ru.hh.applicant.feature.employers_list.facade.EmployersListFacade
import searchscreens.EmployerScreens
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderFacade
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureFacade
import ru.hh.applicant.feature.elvivo.landing.presentation.model.TordeZoLandingParams
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import ru.hh.applicant.feature.marketplace.mentor_info.facade.PelveNorFacade
import ru.hh.applicant.feature.marketplace.mentor_list.facade.MentorListFacade
import servicesnavigation.SearchSuggestNavigationScreens
import searchnavigation.SearchNavigationScreens
import ru.hh.applicant.feature.vacancy_contacts.facade.CysaNexFacade
import ru.hh.applicant.feature.suggestions.region.feature.RegionSuggestFacade
import ru.hh.shared.feature.post_notification_permissions.facade.PostNotificationPermissionFeatureApi
import ru.hh.shared.core.model.browser.BrowserMode
import ru.hh.shared.feature.webclient.WebClientFragment
import ru.hh.shared.feature.webclient.model.WebClientInitParams
import ru.hh.applicant.feature.notification_settings.presentation.main.NotificationSettingsContainerFragment
import ru.hh.applicant.feature.profile_settings.settings.facade.ProfileSettingsFeatureFacade
import ru.hh.shared.feature.about.presentation.AboutFragment
import ru.hh.applicant.feature.suggestions.district.feature.DistrictSuggestFacade
import suggestions.industry.navigation.SuggestIndustryScreen
import chatnav.ChatScreen
import negotiationnav.NegotiationScreenNavigation
import ru.hh.applicant.feature.negotiation.screen.facade.NegotiationScreenFacade
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.model.search.SearchState
import io.reactivex.schedulers.Schedulers
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifFacade
import ru.hh.applicant.feature.search_vacancy.full.presentation.cluster_settings.model.SearchPartTimeActionId
import ru.hh.applicant.feature.search_vacancy.full.presentation.cluster_settings.model.SearchPartTimeItem
import ru.hh.shared.core.dictionaries.domain.interactor.DictionaryInteractor
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ChooseItem
import requestcodes.RequestCodeIds
import solrobex.ResumeNavigationScreen
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.create_resume.SyneVoOrigin
import ru.hh.applicant.feature.resume.profile_builder.model.CreateResumeProfileParams
import ru.hh.applicant.feature.resume.profile_builder.model.EditResumeProfileParams
import opencreate.OpenCreateResumeEvent
import ru.hh.applicant.feature.resume.open_create.facade.ResumeOpenCreateFacade
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderFacade
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams

/**
 * The app's launcher: hosts the screens the root opens, one above the other, and hands the root
 * view model what the Activity gets (its intent and the links in it, back presses, results).
 */
class ApplicantRootActivity : FragmentActivity(), ScopeHolder {

    /**
     * The screens the root opens take the app scope as their parent scope.
     */
    override val scope: Scope
        get() = appScope()

    /**
     * Set in onCreate before any subscription, listener or callback can use them; the view model
     * comes from the holder, the other three from the app scope.
     */
    private lateinit var viewModel: ApplicantRootViewModel
    private lateinit var navigationDispatcher: RootNavigationDispatcher
    private lateinit var rootRouter: AppRouter
    private lateinit var rootUiStateStorage: RootUiStateStorage
    /**
     * Holds the navigation subscription, the single-event subscription and any part-time
     * dictionary load; onDestroy disposes all of them.
     */
    private val disposables = CompositeDisposable()

    /** The back stack entries of sheets closed while another screen stood over them. */
    private val sheetsClosedUnderOthers = mutableSetOf<String?>()

    /**
     * Order matters here: the theme is set before super.onCreate, the container exists before any
     * transaction targets it, and both subscriptions and the back callback are in place before the
     * view model hears about recreation or gets the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The app's theme follows the device's night mode (the view model recreates the Activity when it changes).
        setTheme(ThemeStyleResolver.resolveThemeStyle(appScope().getInstance(AppThemeRepository::class.java).getAppTheme()))
        super.onCreate(savedInstanceState)
        // Every transaction in this class targets this container by id, and after recreation the
        // fragment manager puts restored fragments back into the view with this same id.
        setContentView(FrameLayout(this).apply { id = R.id.root_container })
        // ViewModelProvider returns the same holder across configuration changes and a fresh one
        // once the process has been killed.
        val holder = ViewModelProvider(this)[RootViewModelHolder::class.java]
        // Rotation: saved state present, but the holder is already marked not new, so false.
        // Process death: saved state present and a brand-new holder with isNew still true, so
        // true. First launch: no saved state, so false.
        val isProcessRecreated = savedInstanceState != null && holder.isNew
        // Cleared at once so that a later onCreate using this same holder counts as a plain
        // recreation.
        holder.isNew = false
        viewModel = holder.viewModel
        navigationDispatcher = appScope().getInstance(RootNavigationDispatcher::class.java)
        rootRouter = appScope().getInstance(AppRouter::class.java)
        rootUiStateStorage = appScope().getInstance(RootUiStateStorage::class.java)
        // Runs after each back stack change and compares entries by name. The set is trimmed to
        // names still stacked, so a closed sheet is forgotten once its entry is gone. When the new
        // top entry is a sheet closed earlier, it is popped as well, and that pop fires the
        // listener again, so a run of such sheets is cleared one at a time. Example: stack [A, S,
        // B] with S closed under B; popping B leaves S on top, which is popped at once, leaving
        // [A].
        supportFragmentManager.addOnBackStackChangedListener {
            val entries = (0 until supportFragmentManager.backStackEntryCount).map { supportFragmentManager.getBackStackEntryAt(it).name }
            sheetsClosedUnderOthers.retainAll(entries.toSet())
            if (entries.lastOrNull() in sheetsClosedUnderOthers) supportFragmentManager.popBackStack()
            // True only when no entry is stacked at all.
            rootUiStateStorage.setHomeOnTop(supportFragmentManager.backStackEntryCount == 0)
        }

        // Dispatcher events end in fragment transactions, so they are moved to the main thread;
        // each arrives as a pair of kind and target, destructured here.
        disposables.add(
            navigationDispatcher.observeNavigationEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (kind, target) -> onNavigationEvent(kind, target) }
        )
        // Every single event of the view model goes to onViewState; no thread switch is applied on
        // this subscription.
        disposables.add(viewModel.singleEventsObservable.subscribe(::onViewState))
        // The callback stays enabled for the Activity's life, so a back press never pops the stack
        // by itself: every press goes to the view model instead.
        onBackPressedDispatcher.addCallback(this) { viewModel.onRootBackPressed() }

        // Called on every creation, including the first launch with both flags false, and before
        // the first-launch steps below.
        viewModel.onActivityRecreated(savedInstanceState != null, isProcessRecreated)
        // Only on first creation: after recreation the fragment manager restores the fragments
        // added here, and the view model is not given the intent again.
        if (savedInstanceState == null) {
            viewModel.onSplashScreenShown()
            // The resume creation's requests are taken by its fragment without a view, attached for the Activity's life.
            ResumeOpenCreateFacade().api().createScreen().let { (fragment, tag) ->
                supportFragmentManager.beginTransaction().add(fragment, tag).commitNow()
            }
            // Comes after the commitNow above, so the resume creation fragment is already attached
            // when the intent is handled.
            viewModel.initWithIntent(intent)
            // Where the system asks for it (API 33 and up), the notification permission is asked
            // for by a fragment without a view: at the start, or once the home shows, as the build says.
            when (NotificationPermissionRequestStrategy.resolve()) {
                NotificationPermissionRequestStrategy.ON_START -> requestNotificationPermission()
                // With recursive set to false only fragments of the Activity's own manager are
                // watched; the callback removes itself at the first HomeFragment resume, so the
                // permission is asked for once.
                NotificationPermissionRequestStrategy.ON_HOME -> supportFragmentManager.registerFragmentLifecycleCallbacks(
                    object : FragmentManager.FragmentLifecycleCallbacks() {
                        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                            if (f !is HomeFragment) return
                            fm.unregisterFragmentLifecycleCallbacks(this)
                            requestNotificationPermission()
                        }
                    },
                    false,
                )
            }
        }
    }

    private fun requestNotificationPermission() {
        // createFeature can return null, in which case nothing is added; otherwise the fragment is
        // added under its tag with an asynchronous commit.
        PostNotificationPermissionFeatureApi().createFeature()?.let { (fragment, tag) ->
            supportFragmentManager.beginTransaction().add(fragment, tag).commit()
        }
    }

    override fun onStart() {
        super.onStart()
        // attach here and detach in onStop form a pair, so the view model is attached while the
        // Activity is started.
        viewModel.attach()
    }

    override fun onResume() {
        super.onResume()
        // Router commands reach onRouterCommand only while this navigator is set, from onResume
        // until onPause, the span in which fragment transactions can be committed without losing
        // state.
        rootRouter.setNavigator(::onRouterCommand)
        rootUiStateStorage.setForeground(true)
    }

    override fun onPause() {
        // Undone in the reverse order of onResume: foreground flag first, then the navigator, then
        // the superclass.
        rootUiStateStorage.setForeground(false)
        rootRouter.removeNavigator()
        super.onPause()
    }

    override fun onStop() {
        viewModel.detach()
        super.onStop()
    }

    override fun onDestroy() {
        // Ends the navigation and single-event subscriptions and any part-time load still running,
        // so none of them calls back into a destroyed Activity.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls return this one rather than the
        // intent that started the Activity.
        setIntent(intent)
        viewModel.onNewIntent(intent)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK counts as success; RESULT_CANCELED and any other code take the failure
        // path, which gets the request code alone.
        if (resultCode == RESULT_OK) {
            viewModel.onActivitySuccessResult(requestCode, data)
        } else {
            viewModel.onActivityFailedResult(requestCode)
        }
    }

    /**
     * Branches are tried from top to bottom and the first match wins, so a target fitting several
     * types is handled by the earliest. Only the remove and replace branches look at kind; every
     * other kind is handled by its target alone. A target that matches no branch is dropped
     * without effect. Several branches map a route to a screen and call this method again with the
     * same kind, leaving the opening to the branches above them.
     */
    private fun onNavigationEvent(kind: Int, target: Any) {
        val fragments = supportFragmentManager
        when {
            // Pops the entry with this name and every entry above it; when no entry has the name,
            // nothing is popped.
            kind == RootNavigationDispatcher.REMOVE_SCREEN && target is NavigationScreen ->
                fragments.popBackStack(target.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE)
            // Swaps the container's content without a back stack entry, so back cannot return to
            // the screen that was replaced.
            kind == RootNavigationDispatcher.REPLACE_SCREEN && target is Screen -> fragments.beginTransaction()
                .replace(R.id.root_container, target.createFragment())
                .commit()
            // A screen handed again while it is shown is its flow's result: the screen closes. A dialog screen is shown below.
            target is Screen && (target as? NavigationScreen)?.isFullScreen() != false -> target.toString().let { tag ->
                if (fragments.findFragmentById(R.id.root_container)?.tag == tag) {
                    // The screen's toString() serves as both fragment tag and entry name, so this
                    // pop removes the shown screen's entry together with all entries above it.
                    fragments.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                } else {
                    // Only screens that are not NavigationScreens, or are full-screen ones, get
                    // here, so inPlace is true and the fragment replaces the current one.
                    openFragment(target.createFragment(), inPlace = (target as? NavigationScreen)?.isFullScreen() != false, name = tag, tag = tag)
                }
            }
            // A ready dialog fragment is shown without a tag, so later events cannot find it by
            // tag.
            target is DialogFragment -> target.show(fragments, null)
            // The new resume's link asks for the resume creation, as the app's other requests for it do.
            target == ResumeNavigationScreen.EmptyScreen ->
                ResumeOpenCreateFacade().api().openCreateResumeBus.postEvent(OpenCreateResumeEvent(SyneVoOrigin.DeepLink))
            // So is a dialog's: handed again while it is shown, it closes.
            target is NavigationScreen -> (fragments.findFragmentByTag(target.toString()) as? DialogFragment)?.dismiss()
                ?: target.createDialog()?.show(fragments, target.toString())
                ?: target.createFragment()?.let { openFragment(it, inPlace = target.isFullScreen(), name = target.getName()) }
            // Handed straight to openMap; no screen is built for the map.
            target is RootNavigation.Destination.MapInfo -> openMap(target.params.address)
            // Mapped to the industry suggestion screen and dispatched again with the same kind, so
            // the branches above decide how it opens.
            target is RootNavigation.Destination.SuggestIndustries -> onNavigationEvent(kind, SuggestIndustryScreen(target.params))
            target is RootNavigation.Destination.DistrictSuggest ->
                onNavigationEvent(kind, DistrictSuggestFacade().api.createScreen(target.params))
            // Pops one entry; with none left, going back finishes the Activity.
            target == RootNavigation.Back || target is RootNavigation.Destination.Back ->
                if (fragments.backStackEntryCount > 0) fragments.popBackStack() else finish()
            // Popping from a null name inclusively empties the whole back stack, leaving only the
            // screen that was put into the container without an entry.
            target == RootNavigation.Root || target == HomeNavigationTarget.Close || target == RootAction.Home ->
                fragments.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            target is RootNavigation.Destination.BrowserRoute -> openBrowser(target.params)
            // The help URL from the feature config is a plain string, so it goes to
            // openBrowser(url), the external browser, not to the in-app browser screen.
            target == RootAction.Help -> openBrowser(appScope().getInstance(AppFeatureConfig::class.java).helpUrl())
            // These settings screens replace the current one and, when the container already holds
            // a fragment, add an entry so back returns to it.
            target == RootAction.NotificationSettings -> openFragment(NotificationSettingsContainerFragment.newInstance(), inPlace = true)
            target == RootAction.Settings -> openFragment(ProfileSettingsFeatureFacade().api().createFragment(), inPlace = true)
            target == RootAction.About -> openFragment(AboutFragment(), inPlace = true)
            target is RootNavigation.Destination.AuthProfileDestination ->
                onNavigationEvent(kind, ApplicantAuthFacade().api().createAuthScreen(target.authRequestParams))
            target is RootNavigation.Destination.OpenChat -> {
                // showHomeTab empties the back stack and asks the dispatcher for the chat tab
                // before the chat screen is dispatched; openFragment runs pending transactions
                // first, so the pop is done before anything opens over it.
                showHomeTab(HomeNavigationTarget.ChatTab)
                onNavigationEvent(kind, ChatScreen.ChatByParams(target.params))
            }
            // The employer screen is built from the id and name that the action carries.
            target is VacancySection.VacancyActions.Employer -> openFragment(
                EmployerInfoFacade().api().createFragment(EmployerInfoScopeParams(target.employerId, target.employerName)),
                inPlace = true,
            )
            target is EmployerScreens.EmployersList -> openFragment(
                EmployersListFacade().api().createFragment(target.params),
                inPlace = true,
            )
            // SearchParams are copied into SearchVacancyInitParams by toInitParams below.
            target is VacancySection.VacancyActions.SearchResultsAction -> openFragment(
                SearchVacancyFacade().api().createResultFragment(target.params.toInitParams()),
                inPlace = true,
            )
            target is VacancySection.VacancyActions.SearchFiltersAction ->
                openFragment(SearchFiltersFacade().api().createFragment(target.params), inPlace = true)
            target is MarketplaceDeepLinkRoute.MentorListRoute ->
                openFragment(MentorListFacade().api.createFragment(target.params), inPlace = true)
            target is MarketplaceDeepLinkRoute.PelveNorRoute ->
                openFragment(PelveNorFacade().api.createFragment(target.params), inPlace = true)
            // Shown as a bottom sheet through the bottom sheet feature rather than by a
            // transaction here; region select and the negotiation sheet below open the same way.
            target is MarketplaceDeepLinkRoute.SearchSuggest ->
                BottomSheetFacade().api().show(BottomSheetParams(SearchSuggestFacade().api().createScreen(target.params)))
            // Both service order routes, this one and the one from search suggest, end in
            // openServiceOrder.
            target is ApplicantServiceOrderParams -> openServiceOrder(target)
            target is TordeZoLandingParams ->
                openFragment(TordeZoLandingFeatureFacade().api().createLandingScreen(target).createFragment(), inPlace = true)
            target is ServicePaymentParams -> openFragment(ServicePaymentFacade().api().createPaymentFragment(target), inPlace = true)
            target is MarketplaceDeepLinkRoute.ServicePaymentRoute ->
                openFragment(ServicePaymentFacade().api().createPaymentFragment(target.params), inPlace = true)
            target is SearchSuggestNavigationScreens.ServiceOrder -> openServiceOrder(target.params)
            // The bottom sheet the facade returns is dispatched again, so its opening is left to
            // the branches above.
            target is SearchNavigationScreens.CysaNex -> onNavigationEvent(kind, CysaNexFacade().api().createBottomSheet(target.args))
            target is SearchSuggestNavigationScreens.RegionSelect ->
                BottomSheetFacade().api().show(BottomSheetParams(RegionSuggestFacade().api().createScreen(target.params)))
            // A plain dialog with the type's message and an OK button that only closes it.
            target is RootNavigation.Destination.ShowDialog -> AlertDialog.Builder(this)
                .setMessage(target.type.message).setPositiveButton(android.R.string.ok, null).show()
            // Unlike the other sheets, this one names the negotiation facade as its parent DI
            // scope.
            target is NegotiationScreenNavigation.OpenNegotiationBottomSheet -> BottomSheetFacade().api().show(
                BottomSheetParams(
                    screen = NegotiationScreenFacade().api.createScreen(target.params),
                    parentDiScope = ParentDiScope.FromFeatureFacade(NegotiationScreenFacade()),
                )
            )
            // Rewritten as a company-mode search for this employer, with the company vacancies
            // label and the caller's from-label, then dispatched again so it opens as search
            // results.
            target is VacancySection.VacancyActions.EmployerVacancies -> onNavigationEvent(
                kind,
                VacancySection.VacancyActions.SearchResultsAction(
                    SearchParams(
                        search = Search(SearchState(employerId = target.employerId, employerName = target.employerName), SearchMode.COMPANY),
                        hhtmLabel = HhtmLabelConst.companyVacanciesLabel(),
                        hhtmFromLabel = target.hhtmFromLabel,
                    )
                ),
            )
            // Phone verification opens itself through its facade; this Activity adds nothing.
            target is PhoneVerifParams -> PhoneVerifFacade().api().openPhoneVerification(target)
            target == RootNavigation.Destination.PartTimeSelect -> choosePartTimes()
            target is RootNavigation.Destination.PaymentRoute -> openPayment(target.uri)
            // The resume screen's details: who viewed the resume (its id), under the code they were asked with.
            target is Pair<*, *> && target.first == RequestCodeIds.RESUME_PROFILE && target.second is String ->
                onNavigationEvent(kind, ResumeNavigationScreen.ResumeViewedListScreen(RequestCodeIds.RESUME_PROFILE, target.second as String))
            // Its create action (an empty resume with its conditions): a new resume in the builder; a resume of its own is edited.
            target is Pair<*, *> && target.first == RequestCodeIds.RESUME_PROFILE && (target.second as? Pair<*, *>)?.first is FullResumeInfo ->
                ((target.second as Pair<*, *>).first as FullResumeInfo).id.let { resumeId ->
                    val params = if (resumeId.isEmpty()) CreateResumeProfileParams(SyneVoOrigin.Profile) else EditResumeProfileParams(resumeId, SyneVoOrigin.Profile)
                    // Example: an empty resume id gives CreateResumeProfileParams with the profile
                    // origin; any other id, such as "42", gives EditResumeProfileParams for that
                    // id. Either way the edit screen is dispatched again with the same kind.
                    onNavigationEvent(kind, ResumeNavigationScreen.ResumeProfileEditScreen(params))
                }
            // Builder params open the builder directly over the current screen.
            target is ResumeProfileBuilderParams ->
                openFragment(ResumeProfileBuilderFacade().api().createResumeProfileBuilderFragment(target), inPlace = true)
        }
    }

    /**
     * The part-time kinds of the server's dictionary to choose from; those chosen go to the root view model, which
     * opens their side jobs' search.
     */
    private fun choosePartTimes() {
        // Loads on the io scheduler and shows the dialog on the main thread; the subscription sits
        // in disposables, so onDestroy cancels a load that is still running.
        disposables.add(
            appScope().getInstance(DictionaryInteractor::class.java).getPartTimes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ kinds ->
                    val chosen = BooleanArray(kinds.size)
                    // chosen starts all false and is indexed like kinds, and the listener keeps it
                    // in step with the checkboxes. On OK the checked kinds become ChooseItems in
                    // dictionary order: with kinds [a, b, c] and only b checked, one item for b is
                    // sent, and with none checked an empty list is sent. Cancel sends nothing.
                    AlertDialog.Builder(this)
                        .setTitle(R.string.root_part_time_select_title)
                        .setMultiChoiceItems(kinds.map { it.name }.toTypedArray(), chosen) { _, index, isChecked -> chosen[index] = isChecked }
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            viewModel.onClusterPartTimeButtonSelected(
                                kinds.filterIndexed { index, _ -> chosen[index] }
                                    .map { ChooseItem(SearchPartTimeActionId(SearchPartTimeItem(it.id)), it.name) }
                            )
                        }
                        .setNegativeButton(android.R.string.cancel, null)
                        .show()
                }, { Toast.makeText(this, R.string.root_part_time_load_failed, Toast.LENGTH_LONG).show() })
        )
    }

    /**
     * Copies each field to the field of the same name; any field not listed here is not carried
     * over into the search results screen.
     */
    private fun SearchParams.toInitParams() = SearchVacancyInitParams(
        search = search,
        hhtmLabel = hhtmLabel,
        hhtmFromLabel = hhtmFromLabel,
        openMap = openMap,
        fromUserLocation = fromUserLocation,
        withAutoRegionIds = withAutoRegionIds,
        fromTinderJob = fromTinderJob,
        isCompetitorVacRecsEnabled = isCompetitorVacRecsEnabled,
    )

    /**
     * Opens [fragment] over the current screen, in its place or, when not [inPlace], above it; back
     * returns to the screen below. The back stack keeps it under [name], by which it can be dropped.
     */
    private fun openFragment(fragment: Fragment, inPlace: Boolean, name: String? = null, tag: String? = null) {
        val fragments = supportFragmentManager
        // A screen opened just before (the start screen) is in place first, so that this one goes over it.
        fragments.executePendingTransactions()
        // Replace swaps out the current fragment, while add keeps it beneath the new one. The
        // entry is added only when the container already held a fragment before this transaction:
        // the first fragment put into an empty container gets no entry and stays as the bottom
        // screen. Example: empty container gives no entry; a container holding the home gives an
        // entry named name, which is null when none is given.
        fragments.beginTransaction()
            .apply { if (inPlace) replace(R.id.root_container, fragment, tag) else add(R.id.root_container, fragment, tag) }
            .apply { if (fragments.findFragmentById(R.id.root_container) != null) addToBackStack(name) }
            .commit()
    }

    /**
     * A service's order opens over the current screen as the order feature resolves it.
     */
    private fun openServiceOrder(params: ApplicantServiceOrderParams) =
        openFragment(ApplicantServiceOrderFacade().api.resolveNavigation(params).createFragment(), inPlace = true)

    /**
     * A payment link that a page of the app's browser went to: a paid service's payment link opens the app's payment
     * of the service; any other (a bank's page) opens in the app's browser for the payment, whose return address the
     * payment checks.
     */
    private fun openPayment(uri: Uri) {
        // The payment feature's parser decides which links belong to it.
        val parser = ServicePaymentFacade().api().paymentDeepLinkParser()
        // URI.create throws on a string that is not a valid URI, and runCatching turns that into
        // null, so such a link takes the browser branch.
        val link = runCatching { URI.create(uri.toString()) }.getOrNull()
        if (link != null && parser.canHandle(link)) {
            // Each command the deep link yields is dispatched in order as a NAVIGATE event.
            parser.createDeepLink(link).commands().forEach { onNavigationEvent(RootNavigationDispatcher.NAVIGATE, it.target) }
        } else {
            // Opened with the payment request code and returnResult set; whether it becomes the
            // in-app browser screen depends on the browser mode tested in openBrowser.
            openBrowser(WebClientInitParams(uri.toString(), requestCode = CheckPaymentTrigger.PAYMENT, returnResult = true))
        }
    }

    /**
     * Drops the screens opened over the home and selects its [tab].
     */
    private fun showHomeTab(tab: HomeNavigationTarget) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // The tab is asked for through the dispatcher, whose events come back to onNavigationEvent
        // on the main thread.
        navigationDispatcher.navigate(tab)
    }

    /**
     * A page opened in the app's browser for a result opens in the app's browser screen; every other page opens in
     * the browser app.
     */
    private fun openBrowser(params: WebClientInitParams) = when {
        // Both conditions are needed for the in-app screen: a request code with any other browser
        // mode, or an internal mode without a request code, goes to the external browser.
        params.requestCode != null && params.browserMode is BrowserMode.Internal ->
            openFragment(WebClientFragment.newInstance(params), inPlace = true)
        else -> openBrowser(params.url)
    }

    private fun openBrowser(url: String) {
        try {
            // ACTION_VIEW lets the system pick an app that can show the URL.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // When no app can open it, the URL itself is shown in a toast instead.
            Toast.makeText(this, url, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The app's map screen is not in the app: the address opens in the maps app, at its coordinates
     * when it has them.
     */
    private fun openMap(address: Address) {
        // fullAddress is preferred, then raw, then an empty query; Uri.encode escapes spaces and
        // commas so the text fits into the geo URI.
        val query = Uri.encode(address.fullAddress ?: address.raw.orEmpty())
        // Example: lat 55.75 and lng 37.61 give "geo:55.75,37.61?q=..."; with either one missing
        // the point is 0,0, the geo URI form in which the maps app searches by the query alone.
        val point = if (address.lat != null && address.lng != null) "${address.lat},${address.lng}" else "0,0"
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:$point?q=$query")))
        } catch (e: ActivityNotFoundException) {
            // When no maps app is installed, the address text is shown in a toast.
            Toast.makeText(this, address.fullAddress ?: address.raw, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The root router's screens: one opened over the current screen is closed by going back to
     * what was under it. A sheet closed under another screen (one opened from its choice) leaves alone;
     * its back stack entry goes once it is on top.
     */
    private fun onRouterCommand(command: NavigationCommand) {
        val fragments = supportFragmentManager
        // The tag joins the screen's class name and hashCode, so a Forward and a later Close of
        // the same screen compute the same tag and find the same entry and fragment; a SomeScreen
        // with hashCode 7 gets a tag ending in "SomeScreen@7".
        val tag = "${command.screen.javaClass.name}@${command.screen.hashCode()}"
        when (command) {
            is NavigationCommand.Forward -> fragments.beginTransaction()
                .add(R.id.root_container, command.screen.createFragment(), tag)
                .addToBackStack(tag)
                .commit()
            is NavigationCommand.Replace -> fragments.beginTransaction()
                .replace(R.id.root_container, command.screen.createFragment(), tag)
                .commit()
            is NavigationCommand.Close -> when {
                // A sheet that is not the top entry cannot be popped without popping what lies
                // above it, so only its fragment is removed and its tag is remembered; the back
                // stack listener pops its entry once it reaches the top.
                command.screen is BottomSheetScreen && fragments.backStackEntryCount > 0 &&
                    fragments.getBackStackEntryAt(fragments.backStackEntryCount - 1).name != tag -> {
                    fragments.findFragmentByTag(tag)?.let { fragments.beginTransaction().remove(it).commit() }
                    sheetsClosedUnderOthers += tag
                }
                (0 until fragments.backStackEntryCount).any { fragments.getBackStackEntryAt(it).name == tag } ->
                    fragments.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                else -> fragments.findFragmentByTag(tag)?.let { fragments.beginTransaction().remove(it).commit() }
            }
        }
    }

    /**
     * Loading and snack messages both show as toasts and differ only in length; RecreateActivity
     * runs onCreate again with saved state; InitCompleted needs no action here.
     */
    private fun onViewState(state: RootViewState) {
        when (state) {
            is RootViewState.Loading -> Toast.makeText(this, state.message, Toast.LENGTH_SHORT).show()
            is RootViewState.ShowSnack -> Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
            RootViewState.LogOutFailed -> Toast.makeText(this, R.string.root_log_out_failed, Toast.LENGTH_LONG).show()
            RootViewState.RecreateActivity -> recreate()
            RootViewState.InitCompleted -> Unit
        }
    }

    /**
     * Keeps the root view model while the Activity is recreated; a new holder with saved state
     * means the process was recreated.
     */
    class RootViewModelHolder : ViewModel() {

        /**
         * Fetched once, when the holder is created; the holder outlives configuration changes, so
         * each recreated Activity gets the same view model until the holder is cleared.
         */
        val viewModel: ApplicantRootViewModel = appScope().getInstance(ApplicantRootViewModel::class.java)

        /**
         * Stays true only until the first onCreate reads it there.
         */
        var isNew = true

        /**
         * onCleared runs when the Activity finishes for good, not on rotation, so clear is called
         * once per holder.
         */
        override fun onCleared() {
            viewModel.clear()
        }
    }

    private companion object {
        const val APP_SCOPE_NAME = "AppScope"

        /**
         * Toothpick returns the open scope with this name or opens it, so every appScope call in
         * this class reaches the same scope.
         */
        fun appScope() = Toothpick.openScope(APP_SCOPE_NAME)
    }
}
