/*
 * Builds the blocked-resume mini card from the id that the getLastBlockedResumeId helper gets
 * through ResumeDataSource, linking to that resume's page. An empty id means there is nothing to
 * show and yields the empty card.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume

import io.reactivex.Single
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.getLastBlockedResumeId
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.thenCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The user's blocked resume, to be corrected (while none of the resumes is published).
 */
@InjectConstructor
class ResumeBlockedCardDataSource(
    private val resumeDataSource: ResumeDataSource,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * An error from the id lookup passes through map unchanged and reaches the subscriber as an
     * error, not as the empty card.
     */
    override fun getCard(): Single<ActionCardNetwork> = resumeDataSource.getLastBlockedResumeId()
        .map { resumeId ->
            resumeId.isNotEmpty().thenCard {
                // The id is appended straight to the resume path, so an id of abc gives
                // RESUME.path plus abc, then ?from=action_card followed by the blocked type
                // parameter.
                miniCard(
                    id = ActionCardId.RESUME_BLOCKED,
                    title = resourceSource.getString(R.string.action_cards_mini_resume_blocked),
                    path = DeepLinkType.RESUME.path + resumeId,
                    typeParam = ActionCardTypeParams.resumeBlockedType,
                )
            }
        }
}
