/*
 * Shows the settings screen for one kind of other notification, SMS or mailings as picked by
 * params.type, as a lazy list under a navigation bar, and makes the screen parcelable. Content
 * builds a child DI scope that binds the params and a singleton view model, then reads both the
 * view model and the analytics from that scope. The view model is attached on start, detached on
 * stop and finished when the screen is removed. UI state comes from the view model's observable,
 * and the list's toggle and link callbacks go back to the same view model.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import kotlinx.parcelize.parcelableCreator
import ru.hh.applicant.feature.notification_settings.presentation.main.StringResources
import ru.hh.applicant.feature.notification_settings.analytics.OtherNotificationSettingsScreenShownAnalytics
import ru.hh.applicant.feature.notification_settings.presentation.main.OtherNotificationsScreenParams
import ru.hh.applicant.feature.notification_settings.presentation.main.OtherNotificationsScreenViewModel
import ru.hh.applicant.feature.notification_settings.presentation.main.compose.notificationItems
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationItemType
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.provideToothpickScope
import ru.hh.shared.core.modo.toothpickScopeLocal
import ru.hh.shared.core.mvvm_compose.disposableRxEffect
import ru.hh.shared.core.ui.compose_semantics.properties.semanticsListLength
import ru.hh.shared.core.ui.alrorix.component.lazy_list.lazyListSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.template.scaffold.AlrorixLazyColumnScaffold
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.utils.kotlin.converter.convertOrDefault
import toothpick.ktp.binding.CanBeNamed
import toothpick.ktp.binding.module
import tracking.CurrentScreenTracker
import ru.hh.applicant.feature.notification_settings.presentation.model.OtherNotificationUiState

/**
 * Parcel layout is screenKey first, then the params' own fields; writeToParcel and
 * CREATOR.createFromParcel must keep the same order.
 */
public class OtherNotificationsScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
    private val params: OtherNotificationsScreenParams,
) : Screen {
    @Composable
    override fun Content(modifier: Modifier) {
        // Child toothpick scope of the screen with its params and view model bound
        val parentScope = toothpickScopeLocal.current
        // The singleton binding means every lookup of the view model in this scope returns one
        // shared instance. The params object is bound as the exact instance this screen holds.
        val screenScope = provideToothpickScope(this, parentScope) {
            module {
                CanBeNamed(bind(OtherNotificationsScreenParams::class.java)).toInstance(params)
                CanBeNamed(bind(OtherNotificationsScreenViewModel::class.java)).singleton()
            }
        }
        // Keyed on screenScope, so the content scope is rebuilt only when a different scope object
        // is provided.
        val contentScope = remember(screenScope) { ProvideScopeContentScope(screenScope) }

        // Inside this block, toothpickScopeLocal.current resolves to screenScope, so the later
        // lookups of the view model and the analytics use the child scope and not the parent.
        CompositionLocalProvider(toothpickScopeLocal provides screenScope) {
            with(contentScope) {
                val listState = rememberLazyListState()

                // derivedStateOf makes readers recompose only when the boolean flips, not on every
                // scroll pixel. For example, index 0 with offset 0 gives false, and index 0 with
                // offset 12 gives true. The result drives isVisible of the navigation bar spec.
                val shouldShowElevation by remember {
                    derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
                }

                val viewModelScope = toothpickScopeLocal.current
                // With no key, the lookup runs once while this composable stays in composition;
                // the singleton binding would return the same object anyway.
                val viewModel: OtherNotificationsScreenViewModel = remember {
                    viewModelScope.getInstance(OtherNotificationsScreenViewModel::class.java)
                }
                // The view model is attached only while the screen is started
                this@OtherNotificationsScreen.LifecycleScreenEffect {
                    LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> viewModel.onAttach()
                            Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                            else -> Unit
                        }
                    }
                }
                // Registers a dependency whose disposal finishes the view model once the screen is removed
                val viewModelTag = "viewModel"
                // The constant key makes this run once per entry into composition. Because
                // getOrPut reuses an existing entry under the same key, a second run adds no
                // second callback, and dependencyCounter advances only when a new entry is
                // created.
                LaunchedEffect(viewModelTag) {
                    val onScreenRemoved: (Unit) -> Unit = { viewModel.onHostFinish() }
                    val dependencyKey = ScreenModelStore.getDependencyKey(this@OtherNotificationsScreen, "OnScreenRemovedCallBack", viewModelTag)
                    // The check gets whatever entry already exists under the key, or null, before
                    // getOrPut may create one.
                    ScreenModelStore.assertGetDependencyAllowed(dependencyKey, ScreenModelStore.dependencies[dependencyKey])
                    val dependency = ScreenModelStore.dependencies.getOrPut(dependencyKey) {
                        DependencyEntry(
                            ScreenModelStore.dependencyCounter.getAndIncrement(),
                            DependencyHolder(Unit) { removed: Any -> onScreenRemoved(removed as Unit) },
                        )
                    }
                    // The holder's value is Unit, and it is only read back here; no result from
                    // this effect is used.
                    dependency.holder.value as Unit
                }

                // uiState may be null; the when at the end treats null the same as Empty and
                // renders no items.
                val uiState by disposableRxEffect(viewModel, viewModel.uiStateObservable)

                // The when must cover every OtherNotificationItemType, so a new type needs its own
                // title branch here.
                val screenNameRes = remember(params.type) {
                    when (params.type) {
                        OtherNotificationItemType.SMS -> StringResources.smsTitle
                        OtherNotificationItemType.Mailings -> StringResources.mailingsTitle
                    }
                }

                // Screen shown analytics follows the lifecycle of the host
                val analyticsScope = toothpickScopeLocal.current
                // The null argument asks for the unnamed binding of the analytics class in the
                // child scope.
                val screenAnalytics: ScreenAnalytics = remember(analyticsScope) {
                    analyticsScope.getInstance(OtherNotificationSettingsScreenShownAnalytics::class.java, null)
                }
                // The same empty map goes with every screen-shown event.
                val extraData = emptyMap<String, String>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on Unit, so the observer is added once, to the lifecycle owner read at
                // first composition, and stays until this leaves composition. Each ON_START sends
                // a new screen-shown event, so returning from the background tracks the screen
                // again.
                DisposableEffect(Unit) {
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> screenAnalytics.trackScreenShown(extraData)
                            Lifecycle.Event.ON_STOP -> CurrentScreenTracker.clear()
                            else -> Unit
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(observer)
                    // The tracker is also cleared here because the screen can leave composition
                    // without an ON_STOP reaching this observer first.
                    onDispose {
                        CurrentScreenTracker.clear()
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                AlrorixLazyColumnScaffold(
                    modifier = modifier.fillMaxSize(),
                    navigationBarSpec = rememberStaticNavigationBarSpec(
                        title = TextRes.fromRes(screenNameRes),
                        size = NavigationBarTitleSize.Standard,
                        isVisible = shouldShowElevation,
                    ),
                    lazyListModifier = Modifier.semantics {
                        testTag = "notification_settings_other_lazy_list"
                        // The count exists only for Content state; for Empty or null the value is
                        // null before it goes through convertOrDefault.
                        val listSize = (uiState as? OtherNotificationUiState.Content)?.items?.size
                        semanticsListLength(listSize.convertOrDefault())
                    },
                    lazyListSpec = lazyListSpec(
                        listState,
                        SpacingPaddingValues(
                            start = AlrorixBaseSpacings.Space4X,
                            end = AlrorixBaseSpacings.Space4X,
                            bottom = AlrorixBaseSpacings.Space1X,
                        ),
                        verticalArrangement = Arrangement.SpaceBetween,
                    ),
                ) {
                    // Only Content adds rows. Switches call onSubscriptionToggled and links call
                    // onLinkClick on the shared view model.
                    when (val state = uiState) {
                        is OtherNotificationUiState.Content -> {
                            notificationItems(
                                items = state.items,
                                onLinkClicked = viewModel::onLinkClick,
                                onNotificationIsEnabledChanged = viewModel::onSubscriptionToggled,
                            )
                        }

                        is OtherNotificationUiState.Empty, null -> Unit
                    }
                }
            }
        }
    }

    /**
     * The key is written as a Parcelable, and the params then write their own fields straight into
     * the same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(screenKey, flags)
        params.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because neither written value is described as holding a file descriptor.
     */
    override fun describeContents(): Int = 0

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<OtherNotificationsScreen> = object : Parcelable.Creator<OtherNotificationsScreen> {
            override fun createFromParcel(parcel: Parcel): OtherNotificationsScreen {
                // The key is read with this class's class loader so the Parcelable can be
                // resolved, then cast to the non-null type.
                val screenKey = parcel.readParcelable<ScreenKey>(OtherNotificationsScreen::class.java.classLoader) as ScreenKey

                return OtherNotificationsScreen(
                    screenKey = screenKey,
                    params = parcelableCreator<OtherNotificationsScreenParams>().createFromParcel(parcel),
                )
            }

            // Returns an array of the given size with every slot null, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<OtherNotificationsScreen?> = arrayOfNulls(size)
        }
    }
}
