package moderation

import ru.hh.android.R
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.core.model.resume.resume_profile.ResumeCompletionStep
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerDelegateItem
import ru.hh.shared.core.ui.design_system.resources.ResString
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/** The moderator's notes on the step: a known step's, none for a step the server describes or for no step. */
fun ResumeCompletionStep?.toModerationNotes(): List<ModerationNote> =
    (this as? ResumeCompletionStep.Static)?.bubbles.orEmpty()

/** The notes as a banner under its title, a note a line, with [padding] around it. */
fun List<ModerationNote>.createBannerItem(resources: ResourceSource, padding: Banner.Padding): AdapterItem =
    BannerDelegateItem(
        action = map { it.id },
        params = Banner.BannerParams(
            style = Banner.Style.WARNING,
            header = resources.getString(R.string.profile_builder_moderation_notes_title),
            body = Banner.Content.BannerText(ResString.Text(joinToString("\n") { it.name })),
            padding = padding,
        )
    )
