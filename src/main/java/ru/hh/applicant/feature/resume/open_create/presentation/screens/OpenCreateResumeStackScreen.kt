/*
 * A parcelable stack navigation screen that starts with an EmptyCreateResumeScreen and hosts a
 * view model that has no UI of its own. Content builds a child DI scope that binds this screen as
 * the StackNavContainer and resolves OpenCreateResumeNoUiAlrorixViewModel from it. It ties the
 * view model's attach and detach to the screen lifecycle and registers onCleared to run when the
 * screen is removed. It then renders the top screen of the stack, with a progress dialog over it
 * that is driven by the view model's loader value. Only the navigation model is written to and
 * read from the parcel.
 */
package ru.hh.applicant.feature.resume.open_create.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import ru.hh.applicant.feature.resume.open_create.presentation.compose.OpenCreateResumeNoUiAlrorixViewModel
import ru.hh.shared.core.di.ModuleMerger
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.disposableValue
import ru.hh.shared.core.ui.alrorix_integration.loader.showAlrorixProgressDialog
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Defaults to a stack holding a single EmptyCreateResumeScreen; a restored instance gets its model
 * from the parcel instead.
 */
class OpenCreateResumeStackScreen(
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(
        EmptyCreateResumeScreen()
    )
) : StackScreen(navModel) {

    companion object CREATOR : Parcelable.Creator<OpenCreateResumeStackScreen> {
        /**
         * Reads the nav model with this class's loader, matching what writeToParcel writes; a
         * missing value throws on the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = OpenCreateResumeStackScreen(
            navModel = parcel.readParcelable(OpenCreateResumeStackScreen::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OpenCreateResumeStackScreen>(size)
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val toothpickScope = LocalDiScope.current
        // Binding the screen instance lets screens resolved from this scope reach the stack to
        // push or pop.
        val contentScope = rememberScreenScope(toothpickScope) {
            ModuleMerger.merge(
                module {
                    bind<StackNavContainer>()
                        .toInstance(this@OpenCreateResumeStackScreen)
                },
                Module()
            )
        }
        val contentProvideScope = remember(contentScope) {
            ProvideScopeContentScope(contentScope)
        }
        CompositionLocalProvider(LocalDiScope provides contentScope) {
            with(contentProvideScope) {
                val scope = LocalDiScope.current
                // Remembered without keys, so the instance is resolved once and reused across
                // recompositions.
                val viewModel = remember { scope.getInstance(OpenCreateResumeNoUiAlrorixViewModel::class.java) }
                this@OpenCreateResumeStackScreen.LifecycleScreenEffect { LifecycleObserver(viewModel) }
                LaunchedEffect("viewModel") {
                    // Registers a callback that is kept in the screen model store until the screen is removed
                    val onScreenRemoved: (Unit) -> Unit = { viewModel.onCleared() }
                    val key = ScreenModelStore.getDependencyKey(this@OpenCreateResumeStackScreen, "OnScreenRemovedCallBack", "viewModel")
                    ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
                    // getOrPut keeps the first entry for the key, so rerunning the effect does not
                    // register a second callback.
                    val entry = ScreenModelStore.dependencies.getOrPut(key) {
                        DependencyEntry(ScreenModelStore.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onScreenRemoved(it as Unit) })
                    }
                    entry.holder.value as Unit
                }
                // Starts as false until the view model provides a value; the dialog shows only
                // when the value is exactly true.
                val isLoaderShow by disposableValue(viewModel, false)
                TopScreenContent(modifier)
                showAlrorixProgressDialog(isLoaderShow == true)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(navModel, flags)
    }
}
