/*
 * Offers the interview-advice mini card when the profile's birth date puts the user under
 * YOUTH_AGE full years and the country is the default one. The birth date is read from
 * ActionCardsDeps.getProfile, cut to its date part and parsed; a missing or unparsable value makes
 * the user count as not young, so no card condition is met.
 */
package ru.hh.applicant.feature.action_cards.data.source.mini_card_source.interview_prep_for_youth

import app.applicant2.ActionCardsDeps
import io.reactivex.Single
import java.time.LocalDate
import java.time.Period
import ru.hh.applicant.core.model.deep_link.DeepLinkType
import ru.hh.applicant.feature.action_cards.R
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork
import ru.hh.applicant.feature.action_cards.data.source.MiniCardDataSource
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.miniCard
import ru.hh.applicant.feature.action_cards.data.source.mini_card_source.utils.thenCard
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardId
import ru.hh.applicant.feature.action_cards.data.utils.ActionCardTypeParams
import ru.hh.shared.core.data_source.region.CountryCodeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The interview advice for young applicants: in the default country, for a profile whose birth date
 * makes the user younger than [YOUTH_AGE].
 */
@InjectConstructor
class SobesedingDataSource(
    private val repository: ActionCardsDeps,
    private val resourceSource: ResourceSource,
    private val countryCodeRepository: CountryCodeRepository,
) : MiniCardDataSource {

    override fun getCard(): Single<ActionCardNetwork> = Single.fromCallable {
        // Any null along the chain, or a parse failure caught by runCatching, gives a null
        // birthDate. take(DATE_LENGTH) keeps only the ISO date part, so a value of the form
        // yyyy-MM-ddTHH:mm:ss is parsed as yyyy-MM-dd.
        val birthDate = repository.getProfile()?.birthDateField?.fieldValue
            ?.let { runCatching { LocalDate.parse(it.take(DATE_LENGTH)) }.getOrNull() }
        // Period.between counts whole years up to today by the device clock: 24 years and 11
        // months gives 24, which is below 25, so the user is young; on the 25th birthday it gives
        // 25. isDefaultCountry is asked only when isYoung is true.
        val isYoung = birthDate != null && Period.between(birthDate, LocalDate.now()).years < YOUTH_AGE
        (isYoung && countryCodeRepository.isDefaultCountry()).thenCard {
            miniCard(
                id = ActionCardId.SOBESEDING,
                title = resourceSource.getString(R.string.action_cards_mini_sobeseding),
                path = DeepLinkType.ARTICLES.path,
                typeParam = ActionCardTypeParams.sobesedingType,
            )
        }
    }

    private companion object {
        const val YOUTH_AGE = 25
        /**
         * The length of an ISO local date, the form that LocalDate.parse accepts by default.
         */
        const val DATE_LENGTH = 10
    }
}
