package ru.hh.shared.core.ui.alrorix_suggestions.select.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.stack.LocalStackNavigation
import di.SelectModule
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.di.mergeModules
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.scope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectDelegate
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class SelectScreen(
  val selectParams: SelectParams,
  private val selectDelegateClass: Class<out SelectDelegate>,
  private val parentDiScope: ParentDiScope = ParentDiScope.FromLocalDiScope,
  override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

  /**
   * Maps ON_START to onAttach and ON_STOP to onDetach, so the model can attach and detach many
   * times while the screen stays alive.
   */
  private class LifecycleAttachObserver(private val model: BaseViewModel<*>) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
      when (event) {
        Lifecycle.Event.ON_START -> model.onAttach()
        Lifecycle.Event.ON_STOP -> model.onDetach()
        else -> {}
      }
    }
  }

  @Composable
  override fun Content(modifier: Modifier) {
    val navContainer = LocalStackNavigation.current
    // Binds the chosen delegate implementation together with the screen's own dependencies
    val diModule = remember(this, navContainer) {
      {
        mergeModules(
          module {
            // Singleton within this screen's scope, so the view model and anything else in the
            // scope share one delegate instance.
            bind<SelectDelegate>().toClass(selectDelegateClass.kotlin).singleton()
          },
          SelectModule(selectParams, navContainer)
        )
      }
    }
    // The scope is keyed by this screen, so it survives recomposition and is tied to this screen's
    // lifetime.
    val contentScope = rememberScreenScope(
      scope = parentDiScope.scope,
      moduleProvider = diModule,
    )
    val contentScopeScope = remember(contentScope) { ProvideScopeContentScope(contentScope) }
    CompositionLocalProvider(LocalDiScope provides contentScope) {
      val scope = LocalDiScope.current
      // No keys are given, so the view model is resolved once and reused on later recompositions.
      val viewModel = remember { scope.getInstance(SelectViewModel::class.java) }

      LifecycleScreenEffect { LifecycleAttachObserver(viewModel) }
      // Runs only when the screen is removed, unlike the stop events above.
      OnScreenRemoved("viewModel") { viewModel.onHostFinish() }

      SelectScreenContent(
        viewModel = viewModel,
        selectParams = selectParams,
        modifier = modifier,
      )
    }
  }

  override fun describeContents(): Int = 0

  /**
   * Field order here must match the reads in createFromParcel: params, delegate class, parent
   * scope, then screen key. Reordering either side corrupts restored screens.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    selectParams.writeToParcel(dest, flags)
    dest.writeSerializable(selectDelegateClass)
    dest.writeParcelable(parentDiScope, flags)
    dest.writeParcelable(this.screenKey, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SelectScreen> = object : Parcelable.Creator<SelectScreen> {
      override fun createFromParcel(parcel: Parcel): SelectScreen {
        return SelectScreen(
          selectParams = SelectParams.CREATOR.createFromParcel(parcel),
          selectDelegateClass = parcel.readSerializable() as Class<out SelectDelegate>,
          parentDiScope = parcel.readParcelable(SelectScreen::class.java.classLoader)!!,
          screenKey = parcel.readParcelable<ScreenKey>(SelectScreen::class.java.classLoader)!!
        )
      }

      override fun newArray(size: Int): Array<SelectScreen?> {
        return arrayOfNulls(size)
      }
    }
  }
}
