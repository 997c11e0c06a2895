/*
 * Offers the create-first-resume mini card, linking to resume creation, when the resume list from
 * ResumeDataSource turns out empty. The repository's hasResume check runs first and, when it is
 * false, goes straight to the empty card without loading the list. The list check goes through the
 * isResumeListEmpty helper and thenCard.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume

import app.applicant2.ApplicantRepository
import app.resume.status.emptyActionCard
import io.reactivex.Single
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.isResumeListEmpty
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.thenCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The first resume to create, for a signed-in applicant who has none.
 */
@InjectConstructor
class ResumeFirstCreateCardDataSource(
    private val repository: ApplicantRepository,
    private val resumeDataSource: ResumeDataSource,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * hasResume is evaluated synchronously on each getCard call, before any Single exists.
     */
    override fun getCard(): Single<ActionCardNetwork> =
        if (!repository.hasResume()) {
            // Single.just emits at once and makes no resume request.
            Single.just(emptyActionCard)
        } else {
            // A true result builds the card and false maps to emptyActionCard, while a failed list
            // load surfaces as an error.
            resumeDataSource.isResumeListEmpty().map { isEmpty ->
                isEmpty.thenCard {
                    miniCard(
                        id = ActionCardId.RESUME_FIRST_CREATE,
                        title = resourceSource.getString(R.string.action_cards_mini_resume_first_create),
                        path = DeepLinkType.CREATE_RESUME.path,
                        typeParam = ActionCardTypeParams.resumeFirstCreateType,
                    )
                }
            }
        }
}
