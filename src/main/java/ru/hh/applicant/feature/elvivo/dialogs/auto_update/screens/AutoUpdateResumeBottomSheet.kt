/*
 * Shows a bottom sheet with a title, a description and a full-width accent button, driven by a
 * view model taken from a DI scope made for this screen. BottomSheetContent derives the screen
 * scope from the parent LocalDiScope and provides it to the content. It then fetches the view
 * model from that scope. It ties the view model to the screen lifecycle and registers a removal
 * callback in ScreenModelStore that calls onCleared. Button clicks go to activate and dismissals
 * go to dismiss. Only screenKey is written to the parcel, and ParcelCreator reads it back to
 * rebuild the sheet.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * Each new sheet gets a freshly generated key unless one is passed in, as the parcel creator does
 * on restore.
 */
class AutoUpdateResumeBottomSheet(
    override val screenKey: ScreenKey = generateScreenKey()
) : BottomSheetScreenV1(screenKey, true) {

    @Composable
    override fun BottomSheetContent() {
        // Child DI scope of this screen, provided to the content below
        val parentScope = LocalDiScope.current
        val screenScope = rememberScreenScope(parentScope)
        // Keyed on screenScope, so the content scope is created once per scope instance rather
        // than on every recomposition.
        remember(screenScope) { ProvideScopeContentScope(screenScope) }

        CompositionLocalProvider(LocalDiScope provides screenScope) {
            // Captured here because inside LaunchedEffect `this` is the coroutine scope, while the
            // dependency key needs the screen itself.
            val screen = this
            val scope = LocalDiScope.current
            // Without remember keys, the view model is resolved once for this composition and
            // reused across recompositions.
            val viewModel: AutoUpdateResumeDialogScreenViewModel = remember {
                scope.getInstance(AutoUpdateResumeDialogScreenViewModel::class.java)
            }
            // Attaches and detaches the view model along with the screen's lifecycle
            LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }

            // Registers a callback in the screen model store that runs once the screen is removed
            LaunchedEffect("viewModel") {
                val store = ScreenModelStore
                val onScreenRemoved: (Unit) -> Unit = { viewModel.onCleared() }
                // The key combines this screen with the two fixed names, so each screen instance
                // gets its own removal callback entry.
                val key = store.getDependencyKey(screen, "OnScreenRemovedCallBack", "viewModel")
                store.assertGetDependencyAllowed(key, store.dependencies[key])
                // getOrPut keeps the first entry for a key, so running again for the same screen
                // never registers a second callback. The counter advances only when a new entry is
                // created.
                val entry = store.dependencies.getOrPut(key) {
                    DependencyEntry(store.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onScreenRemoved(it as Unit) })
                }
                // The stored value is Unit, so this only reads the entry back; the callback lives
                // in the holder.
                entry.holder.value as Unit
            }

            // The button click is forwarded to activate; the content itself holds no state.
            AutoUpdateResumeContent(viewModel::activate)

            // Dismissing the sheet goes through viewModel.dismiss.
            OnBottomSheetDismissEffect(viewModel::dismiss)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the key is parcelled; the view model and DI scope are rebuilt from composition
        // after restore.
        out.writeParcelable(screenKey, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AutoUpdateResumeBottomSheet> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<AutoUpdateResumeBottomSheet> {

        override fun createFromParcel(parcel: Parcel): AutoUpdateResumeBottomSheet {
            // Reads with this class's class loader so the ScreenKey implementation can be
            // resolved.
            val pk = parcel.readParcelable<ScreenKey>(AutoUpdateResumeBottomSheet::class.java.getClassLoader())

            // Throws NullPointerException if the parcel held no key.
            return AutoUpdateResumeBottomSheet(pk!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<AutoUpdateResumeBottomSheet>(size)
    }
}

/**
 * A static column with 16 dp padding: a medium left-aligned title, 8 dp gap, description, 24 dp
 * gap, then the button.
 */
@Composable
private fun AutoUpdateResumeContent(
    onBuyAutoUpdateButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AlrorixTitle(
            spec = TitleSpec(
                TitleSpec.TitleText(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_TITLE)
                ),
                null,
                TitleSpec.Size.Medium,
                TitleSpec.TitleAlignment.Left,
            ),
            modifier = Modifier.fillMaxWidth()
        )
        AlrorixSpacer(8.dp)
        AlrorixText(
            spec = MTextSpec(
                TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_DESCRIPTION),
                AlrorixTextTypography.ParagraphRegular2,
            ),
            textAlign = TextAlign.Start
        )
        AlrorixSpacer(24.dp)
        AlrorixButton(
            spec = ButtonSpec(
                ButtonSpec.State(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_BUY_BUTTON)
                ),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Medium
            ),
            onClick = onBuyAutoUpdateButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
