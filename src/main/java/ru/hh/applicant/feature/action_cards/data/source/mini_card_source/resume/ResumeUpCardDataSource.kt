/*
 * Finds the first published resume in the list that ResumeDataSource loads and turns it into a
 * raise-in-search mini card linking to that resume, or into the empty card when none is published.
 * It passes no type parameter, so its link ends with the bare from=action_card marker.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.resume

import app.resume.status.emptyActionCard
import io.reactivex.Single
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The user's first published resume, to be raised in the search.
 */
@InjectConstructor
class ResumeUpCardDataSource(
    private val resumeDataSource: ResumeDataSource,
    private val resourceSource: ResourceSource,
) : MiniCardDataSource {

    /**
     * The list's order decides the pick: with a draft followed by two published resumes, the first
     * published one wins, and an empty list gives the empty card.
     */
    override fun getCard(): Single<ActionCardNetwork> = resumeDataSource.getResumeDataList()
        .map { resumes ->
            resumes.firstOrNull { it.resume.status == ResumeStatus.PUBLISHED }
                ?.let { published ->
                    miniCard(
                        id = ActionCardId.RESUME_UP,
                        title = resourceSource.getString(R.string.action_cards_mini_resume_up),
                        path = DeepLinkType.RESUME.path + published.resume.id,
                    )
                }
                ?: emptyActionCard
        }
}
