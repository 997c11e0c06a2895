package ru.hh.shared.core.dictionaries.domain.interactor

import app.complaint.PositionSuggestItem
import io.reactivex.Single
import ru.hh.shared.core.dictionaries.domain.model.ResumeProfileDictionary
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.domain.model.ResumeTitle
import ru.hh.shared.core.dictionaries.domain.model.ResumeTitles
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The resume titles dictionary, loaded from the server; titles without text are left out.
 */
@InjectConstructor
class ResumeTitlesDictionaryInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getResumeTitles(): Single<ResumeTitles> =
        Single.defer { api.getResumeTitles() }
            .map { network -> ResumeTitles(network.items.orEmpty().mapNotNull { it.title?.takeIf(String::isNotBlank) }.map(::ResumeTitle)) }

    /** The titles as the positions the resume's position step offers, without roles. */
    fun getResumeProfileDictionary(): Single<ResumeProfileDictionary> =
        getResumeTitles().map { titles -> ResumeProfileDictionary(titles.items.map { PositionSuggestItem(it.title) }) }
}
