package ru.hh.shared.core.chat.chat_screen.attachments.presentation

import strings.MessageTextIds
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.AlrorixActionList
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.BottomSheetNavigationBar

/**
 * Bottom sheet content for choosing a chat attachment source: a file, an image,
 * or taking a picture.
 */
@Composable
private fun ContentInternal() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BottomSheetNavigationBar(
            label = TextRes(MessageTextIds.attachmentSelectionTitle),
            onClickClose = {},
        )
        // Shared mode and size keep the three actions styled alike.
        val buttonMode = ButtonSpec.Mode.Tertiary
        val buttonSize = ButtonSpec.Size.Large
        val fileButtonSpec = ActionListButtonSpec(
            label = TextRes(MessageTextIds.fileButtonTitle),
            mode = buttonMode,
        )
        val imageButtonSpec = ActionListButtonSpec(
            label = TextRes(MessageTextIds.imageButtonTitle),
            mode = buttonMode,
        )
        val takePictureButtonSpec = ActionListButtonSpec(
            label = TextRes(MessageTextIds.takePictureButtonTitle),
            mode = buttonMode,
        )
        // List order is the order in which the actions appear.
        AlrorixActionList(
            model = ActionListSpec(listOf(fileButtonSpec, imageButtonSpec, takePictureButtonSpec)),
            modifier = Modifier.padding(top = 16.dp),
            onItemClicked = remember(fileButtonSpec, imageButtonSpec, takePictureButtonSpec) {
                { spec ->
                    // Item clicks are currently ignored
                    when (spec) {
                        // Branches match by equals against these same instances; if two specs were
                        // ever equal, the first branch would take both clicks.
                        fileButtonSpec -> {}
                        imageButtonSpec -> {}
                        takePictureButtonSpec -> {}
                    }
                }
            },
        )
    }
}
