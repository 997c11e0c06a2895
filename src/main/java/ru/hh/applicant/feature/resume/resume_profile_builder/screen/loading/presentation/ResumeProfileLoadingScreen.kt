/*
 * A navigation screen that creates its own Toothpick child scope and renders
 * ResumeProfileLoadingContent from the UI state of a loading view model held in that scope. Screen
 * start and stop events call the view model's onAttach and onDetach. A callback stored in
 * ScreenModelStore calls onHostFinish when the screen is removed. The screen is Parcelable: the
 * params are written as Serializable and then the screen key, and the creator reads them back in
 * that order.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.loading.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import ru.hh.applicant.feature.resume.resume_profile_builder.facade.ResumeProfileBuilderParams
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.disposableValue
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

internal class ResumeProfileLoadingScreen(
  private val params: ResumeProfileBuilderParams,
  override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

  @Composable
  override fun Content(
    modifier: Modifier
  ) {
    val currentScope = LocalDiScope.current
    // The child scope is remembered against the parent scope, and binding the view model as a
    // singleton gives one instance per scope.
    val scope = rememberScreenScope(currentScope) {
      module {
        bind<ResumeProfileBuilderParams>().toInstance(params)

        bind<ResumeProfileLoadingViewModel>().singleton()
      }
    }
    val provideScopeContentScope = remember(scope) { ProvideScopeContentScope(scope) }
    CompositionLocalProvider(LocalDiScope provides scope) {
      with(provideScopeContentScope) {
        val hostScope = LocalDiScope.current
        // With no remember keys, the view model is looked up once and kept across recompositions.
        val viewModel = remember {
          hostScope.getInstance(ResumeProfileLoadingViewModel::class.java)
        }

        // Only ON_START and ON_STOP reach the view model; every other lifecycle event is ignored.
        this@ResumeProfileLoadingScreen.LifecycleScreenEffect {
          LifecycleEventObserver { _, event ->
            when (event) {
              Lifecycle.Event.ON_START -> viewModel.onAttach()
              Lifecycle.Event.ON_STOP -> viewModel.onDetach()
              else -> Unit
            }
          }
        }

        // Registers a callback in the screen model store that notifies the view model once the screen is removed
        val tag = "viewModel"
        LaunchedEffect(tag) {
          val onRemoved: (Unit) -> Unit = { viewModel.onHostFinish() }
          val key = ScreenModelStore.getDependencyKey(this@ResumeProfileLoadingScreen, "OnScreenRemovedCallBack", tag)
          ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
          // getOrPut keeps the first entry for this screen and tag key, so relaunching the effect
          // never registers a second callback; only a new entry takes the next counter value.
          val dependency = ScreenModelStore.dependencies.getOrPut(key) {
            DependencyEntry(ScreenModelStore.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onRemoved(it as Unit) })
          }
          dependency.holder.value as Unit
        }

        val state by disposableValue(viewModel, viewModel.currentUiState)

        ResumeProfileLoadingContent(
          state = state
        )
      }
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ResumeProfileLoadingScreen> = ParcelCreator()
  }

  internal class ParcelCreator : Parcelable.Creator<ResumeProfileLoadingScreen> {
    override fun createFromParcel(parcel: Parcel): ResumeProfileLoadingScreen {
      return ResumeProfileLoadingScreen(
        params = parcel.readSerializable() as ResumeProfileBuilderParams,
        screenKey = parcel.readParcelable<ScreenKey>(ResumeProfileLoadingScreen::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<ResumeProfileLoadingScreen?> = arrayOfNulls(size)
  }

  /**
   * Zero means the parcel carries no file descriptors.
   */
  override fun describeContents() = 0

  /**
   * The write order must match the read order in createFromParcel, or deserialization will misread
   * the fields.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeSerializable(params)
    parcel.writeParcelable(screenKey, flags)
  }
}
