/*
 * Shows a bottom sheet whose content is an action list with no items, drawn inside a child DI
 * scope made from the caller's scope. BottomSheetContent builds that scope, wraps it in a content
 * scope and provides it through LocalDiScope before drawing ContentInternal. Parceling writes one
 * int, and restoring reads it back and builds a new instance, so no other state survives.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.component

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import com.github.terrakok.modo.generateScreenKey
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.AlrorixActionList
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import toothpick.ktp.binding.module

class ChatMessageMenuBottomSheet : BottomSheetScreenV1(generateScreenKey(), true) {

  @Composable
  override fun BottomSheetContent() {
    // Opens a child toothpick scope for this screen and exposes it to the content
    val parentScope = LocalDiScope.current
    // The child scope gets a module with no bindings.
    val scope = rememberScreenScope(parentScope, { module { } })
    // Keyed on scope, so the content scope is rebuilt only when the scope instance changes.
    val contentScope = remember(scope) { ProvideScopeContentScope(scope) }
    CompositionLocalProvider(LocalDiScope provides scope) {
      with(contentScope) {
        ContentInternal()
      }
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // createFromParcel reads this int back and discards its value.
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ChatMessageMenuBottomSheet> =
      object : Parcelable.Creator<ChatMessageMenuBottomSheet> {
        override fun createFromParcel(parcel: Parcel): ChatMessageMenuBottomSheet {
          parcel.readInt()
          // The constructor calls generateScreenKey again, so a restored sheet gets a new key.
          return ChatMessageMenuBottomSheet()
        }

        override fun newArray(size: Int): Array<ChatMessageMenuBottomSheet?> {
          return arrayOfNulls(size)
        }
      }
  }
}

@Composable
private fun ContentInternal() {
  // The spec is given an empty list and the trailing lambda is empty.
  AlrorixActionList(
    ActionListSpec(listOf())
  ) { }
}
