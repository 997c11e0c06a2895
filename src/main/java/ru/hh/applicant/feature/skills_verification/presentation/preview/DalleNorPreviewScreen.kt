/*
 * Renders a verification method's preview as a Modo screen: a padded column with the method's name
 * as a title and, below it, the name of the skill or language it checks. All text comes from the
 * params passed in, and screenKey defaults to a freshly generated key when none is given.
 */
package ru.hh.applicant.feature.skills_verification.presentation.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.skills_verification.nav_params.DalleNorPreviewParams
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import textres.toTextRes
import verification.verifiableSkillName

/**
 * A verification method before it is taken: its name and the skill or language it checks.
 */
@Parcelize
class DalleNorPreviewScreen(
    private val params: DalleNorPreviewParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier = modifier.padding(16.dp)) {
            // Shows the name in the semibold title style, converted to a text resource.
            AlrorixText(
                MTextSpec(
                    text = params.method.name.toTextRes(),
                    typography = AlrorixTextTypography.TitleSemibold5,
                ),
            )
            // verifiableSkillName is read from the method's verifiable skill and shown smaller, in
            // the secondary style, 8dp below the title.
            AlrorixText(
                MTextSpec(
                    text = params.method.verifiableSkill.verifiableSkillName.toTextRes(),
                    typography = AlrorixTextTypography.LabelRegular3,
                    style = MTextSpec.Style.Secondary,
                ),
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}
