package ru.hh.applicant.feature.elvivo.dialogs.auto_update_after_edit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

/**
 * Stateless: text comes from string resources and clicks go straight to the callbacks, so the
 * caller decides what each button does.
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
    // The title adds 16dp side padding on top of the column's 16dp, so its text sits 32dp from
    // each edge.
    AlrorixTitle(
      spec = TitleSpec(
        header = TitleSpec.TitleText(TextRes.resource(DialogStringIdentifiers.autoUpdateAfterEditTitle)),
        summary = TitleSpec.TitleText(TextRes.resource(DialogStringIdentifiers.autoUpdateAfterEditSubtitle)),
        size = TitleSpec.Size.Medium,
        alignment = TitleSpec.TitleAlignment.Center,
      ),
      modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
    )

    // 24dp separates the title from the buttons, and 12dp between them keeps the pair grouped.
    AlrorixSpacer(24.dp)

    // Primary mode marks the main action. Both buttons fill the width, so they stack as equal
    // rows.
    AlrorixButton(
      spec = ButtonSpec(
        data = ButtonSpec.State(
          text = TextRes.resource(DialogStringIdentifiers.autoUpdateAfterEditPrimaryButton),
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
        data = ButtonSpec.State(
          text = TextRes.resource(DialogStringIdentifiers.autoUpdateAfterEditSecondaryButton),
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
