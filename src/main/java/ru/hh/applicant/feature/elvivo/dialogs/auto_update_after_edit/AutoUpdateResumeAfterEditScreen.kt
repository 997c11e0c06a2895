/*
 * Shows a bottom sheet after a resume edit that asks the user to renew the resume now or later.
 * Content builds a per-screen Toothpick scope that holds the params and a singleton view model. It
 * provides that scope through LocalDiScope and resolves the view model and the screen analytics
 * from it. Lifecycle start and stop drive the view model's attach and detach and the screen-shown
 * event. Removing the screen triggers onHostFinish through a ScreenModelStore entry. Each button
 * runs its view model handler first and then dismisses the sheet through the env.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit

import analytics.AnalyticsContext
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.DependencyEntry
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.ScreenModelStore
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@Parcelize
class AutoUpdateResumeAfterEditScreen(
    private val params: AutoUpdateResumeAfterEditParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val rootScope = LocalDiScope.current

        // Declared locally so the module captures this screen's params. Because the view model is
        // bound as a singleton, every lookup inside the screen scope returns the same view model.
        fun provideModule(): Module {
            return module {
                bind<AutoUpdateResumeAfterEditParams>().toInstance(params)
                bind<AutoUpdateResumeAfterEditScreenViewModel>().singleton()
            }
        }

        // The root scope is passed as parent, so types the module does not bind, such as
        // TordeZoDialogsView and the analytics class, must be resolvable through it.
        val scopeForScreen = rememberScreenScope(rootScope) { provideModule() }
        // Keyed on the scope object, so the content scope is rebuilt only when rememberScreenScope
        // returns a different scope.
        val contentScope = remember(scopeForScreen) { ProvideScopeContentScope(scopeForScreen) }

        // Providing the screen scope here makes every LocalDiScope.current below resolve
        // from it rather than from the root scope.
        CompositionLocalProvider(LocalDiScope provides scopeForScreen) {
            with(contentScope) {
                val env = rememberDefaultBottomSheetEnv()
                val screen = this@AutoUpdateResumeAfterEditScreen
                // Read inside the provider, so this is scopeForScreen, not rootScope.
                val scope = LocalDiScope.current
                // remember without keys keeps the first view model for as long as this call stays
                // in composition.
                val viewModel =
                    remember { scope.getInstance(AutoUpdateResumeAfterEditScreenViewModel::class.java) }

                // ON_START attaches and ON_STOP detaches, so the view model is attached only while
                // the screen is started and may go through several attach/detach cycles.
                screen.LifecycleScreenEffect {
                    LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> viewModel.onAttach()
                            Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                            else -> Unit
                        }
                    }
                }

                // Registers a callback that finishes the view model when the screen is removed
                LaunchedEffect("viewModel") {
                    val onDispose: (Unit) -> Unit = { viewModel.onHostFinish() }
                    // The key joins this screen with fixed names, so a relaunch finds the existing
                    // entry and getOrPut registers the callback at most once per screen.
                    val key = ScreenModelStore.getDependencyKey(screen, "OnScreenRemovedCallBack", "viewModel")
                    ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
                    val dependencies = ScreenModelStore.dependencies
                    // The holder stores Unit, and its release lambda passes that value to
                    // onDispose, which calls onHostFinish on the view model.
                    val dependency = dependencies.getOrPut(key) {
                        DependencyEntry(
                            ScreenModelStore.dependencyCounter.getAndIncrement(),
                            DependencyHolder(Unit) { onDispose(it as Unit) }
                        )
                    }
                    // The cast only reads back the stored Unit, and its result is unused.
                    dependency.holder.value as Unit
                }

                val analyticsScope = LocalDiScope.current
                val screenAnalytics: ScreenAnalytics = remember(analyticsScope) {
                    // A null name selects the unnamed binding. Keyed on the scope, the analytics
                    // object is resolved again only if the provided scope object changes.
                    analyticsScope.getInstance(AutoUpdateResumeAfterEditScreenAnalytics::class.java, null)
                }
                // The screen-shown event is sent with no extra parameters.
                val extraData = emptyMap<String, String>()
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on Unit, so the observer is added once on entering composition and removed
                // on leaving it. It does not follow a later change of lifecycleOwner or
                // screenAnalytics.
                DisposableEffect(Unit) {
                    val observer = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> screenAnalytics.sendScreenShown(extraData)
                            // Clearing on stop and in onDispose means the current screen is
                            // cleared both when the lifecycle stops and when the screen leaves
                            // composition. Each later ON_START sends the shown event again.
                            Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()
                            else -> Unit
                        }
                    }
                    // Adding the observer to a lifecycle that has already started replays ON_START
                    // to it, so the shown event fires right away on first composition.
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        AnalyticsContext.clearCurrentScreen()
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }

                // Both callbacks are remembered on viewModel and env, so the content receives the
                // same lambdas across recompositions.
                AutoUpdateResumeAfterPublishContent(
                    onPrimaryClick = remember(viewModel, env) {
                        {
                            // The view model tracks the renew event and dismisses through
                            // TordeZoDialogsView before the sheet env dismisses itself.
                            viewModel.onRenewClick()
                            env.dismiss()
                        }
                    },
                    onSecondaryClick = remember(viewModel, env) {
                        {
                            // The later handler only tracks an event, so env.dismiss is the only
                            // thing that closes the sheet on this path.
                            viewModel.onLaterClick()
                            env.dismiss()
                        }
                    }
                )
            }
        }
    }

}

/**
 * A stateless layout: a centered title with a description, then primary and secondary full-width
 * buttons. It uses 24 dp and 12 dp spacers, all inside 16 dp of padding.
 */
@Composable
private fun AutoUpdateResumeAfterPublishContent(
  onPrimaryClick: () -> Unit,
  onSecondaryClick: () -> Unit,
) {
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The extra 16 dp horizontal padding adds to the column's 16 dp, so the title text sits 32 dp
    // from each side while the buttons span the 16 dp inner width.
    AlrorixTitle(
      spec = TitleSpec(
        title = TitleSpec.TitleText(TextRes.fromRes(DialogStringIdentifiers.autoUpdateAfterEditTitle)),
        description = TitleSpec.TitleText(TextRes.fromRes(DialogStringIdentifiers.autoUpdateAfterEditSubtitle)),
        size = TitleSpec.Size.Medium,
        alignment = TitleSpec.TitleAlignment.Center,
      ),
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    )

    AlrorixSpacer(24.dp)

    AlrorixButton(
      spec = ButtonSpec(
        state = ButtonSpec.State(
          label = TextRes.fromRes(DialogStringIdentifiers.autoUpdateAfterEditPrimaryButton),
        ),
        style = ButtonSpec.Style.Neutral,
        mode = ButtonSpec.Mode.Primary,
        size = ButtonSpec.Size.Medium,
      ),
      onClick = onPrimaryClick,
      modifier = Modifier.fillMaxWidth()
    )

    AlrorixSpacer(12.dp)

    AlrorixButton(
      spec = ButtonSpec(
        state = ButtonSpec.State(
          label = TextRes.fromRes(DialogStringIdentifiers.autoUpdateAfterEditSecondaryButton),
        ),
        style = ButtonSpec.Style.Neutral,
        mode = ButtonSpec.Mode.Secondary,
        size = ButtonSpec.Size.Medium,
      ),
      onClick = onSecondaryClick,
      modifier = Modifier.fillMaxWidth()
    )
  }
}
