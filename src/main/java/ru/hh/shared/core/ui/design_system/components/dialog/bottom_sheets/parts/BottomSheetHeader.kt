/*
 * Lays out a bottom sheet's title and a close icon in one row, both centred vertically. The title
 * fills the remaining width and the icon sits at the end. Tapping the icon calls the SheetHeader's
 * onCloseClick.
 */
package ru.hh.shared.core.ui.design_system.components.dialog.bottom_sheets.parts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import sheetheader.SheetHeader

/**
 * The header of a bottom sheet: its title, and the close button.
 */
@Composable
fun BottomSheetHeader(
    sheetHeader: SheetHeader,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title only the width the icon leaves, so a long title cannot push
        // the icon out of the row.
        AlrorixText(
            text = sheetHeader.title,
            style = AlrorixTheme.typography.subtitle.medium,
            modifier = Modifier.weight(1f),
        )
        // The 40 dp size is set first, so the whole 40 dp square takes taps, and the inner 8 dp
        // padding only shrinks the drawn glyph. That padding plus the row's 8 dp end padding
        // places the glyph 16 dp from the edge, matching the start. The test tag lets UI tests
        // find the button.
        Image(
            painter = painterResource(AlrorixTheme.icons.cross.id),
            contentDescription = "Close",
            modifier = Modifier
                .size(40.dp)
                .clickable(role = Role.Button, onClick = sheetHeader.onCloseClick)
                .padding(8.dp)
                .testTag("bottom_sheet_header_close"),
        )
    }
}
