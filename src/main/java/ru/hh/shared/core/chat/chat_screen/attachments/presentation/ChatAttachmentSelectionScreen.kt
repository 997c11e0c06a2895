package ru.hh.shared.core.chat.chat_screen.attachments.presentation

import androidx.compose.runtime.Composable
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.modo.ProvideScopeWithModuleProvider
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.BottomSheetScreen
import toothpick.ktp.binding.module

/**
 * The class has no properties, so only its type is kept when it is parcelled.
 */
@Parcelize
class ChatAttachmentSelectionScreen : BottomSheetScreen(generateScreenKey(), false) {

    @Composable
    override fun BottomSheetContent() {
        // The screen scope needs no extra bindings
        ProvideScopeWithModuleProvider({ module { } }) {
            // Content is composed inside the provided scope, so its dependencies come from that
            // scope.
            AttachmentSelectionContent()
        }
    }
}
