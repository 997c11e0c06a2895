package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.CompositionLocalProvider
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.presentation.AutoUpdateResumeDialogScreenViewModel
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.OnBottomSheetDismissEffect

/**
 * The key is the only state written to the parcel, so a restored sheet keeps the key it was
 * created with.
 */
class AutoUpdateResumeBottomSheet(
    override val screenKey: ScreenKey = generateScreenKey()
) : BottomSheetScreenV1(screenKey, true) {

    @Composable
    override fun BottomSheetContent() {
        // Child DI scope of this screen, provided to the content below
        val parentScope = LocalDiScope.current
        val screenScope = rememberScreenScope(this, parentScope) { emptyArray() }
        remember(screenScope) { ProvideScopeContentScope(screenScope) }

        CompositionLocalProvider(LocalDiScope provides screenScope) {
            val screen = this
            val scope = LocalDiScope.current
            // Resolved once and kept across recompositions.
            val viewModel: AutoUpdateResumeDialogScreenViewModel = remember {
                scope.getInstance(AutoUpdateResumeDialogScreenViewModel::class.java)
            }
            // Attaches and detaches the view model along with the screen's lifecycle
            LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }

            // Registers a callback in the screen model store that runs once the screen is removed
            LaunchedEffect("viewModel") {
                val store = ScreenModelStore
                val onScreenRemoved: (Unit) -> Unit = { viewModel.onCleared() }
                val key = store.getDependencyKey(screen, "OnScreenRemovedCallBack", "viewModel")
                store.assertGetDependencyAllowed(key, store.dependencies[key])
                // getOrPut keeps the first entry for this key, so relaunching the effect does not
                // register onCleared a second time.
                val entry = store.dependencies.getOrPut(key) {
                    DependencyEntry(store.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onScreenRemoved(it as Unit) })
                }
                entry.holder.value as Unit
            }

            AutoUpdateResumeContent(viewModel::onBuyAutoUpdateButtonClick)

            // Dismissing the sheet goes through viewModel.exit.
            OnBottomSheetDismissEffect(this, viewModel::exit)
        }
    }

    /**
     * The parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screenKey, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AutoUpdateResumeBottomSheet> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<AutoUpdateResumeBottomSheet> {

        override fun createFromParcel(parcel: Parcel): AutoUpdateResumeBottomSheet {
            // Reads the single value writeToParcel writes, using this class's loader so the
            // ScreenKey class can be found.
            val pk = parcel.readParcelable<ScreenKey>(AutoUpdateResumeBottomSheet::class.java.getClassLoader())

            // A parcel from writeToParcel always holds a non-null key.
            return AutoUpdateResumeBottomSheet(pk!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<AutoUpdateResumeBottomSheet>(size)
    }
}
