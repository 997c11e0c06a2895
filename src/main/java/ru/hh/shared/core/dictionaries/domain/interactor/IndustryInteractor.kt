package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.data.api.model.IndustryNetwork
import ru.hh.shared.core.dictionaries.domain.model.Industry
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The industries dictionary, loaded from the server: top-level industries and sub-industries
 * looked up by their ids.
 */
@InjectConstructor
class IndustryInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    /** The top-level industries named by [ids], each with all its sub-industries. */
    fun getIndustries(ids: List<String>): Single<List<Industry>> =
        loadIndustries().map { industries -> industries.filter { it.id in ids } }

    /** The sub-industries named by [ids], whatever their parents. */
    fun getSubIndustries(ids: List<String>): Single<List<Industry>> =
        loadIndustries().map { industries -> industries.flatMap { it.subIndustries }.filter { it.id in ids } }

    /** Every top-level industry, each with its sub-industries. */
    fun getAllIndustries(): Single<List<Industry>> = loadIndustries()

    private fun loadIndustries(): Single<List<Industry>> =
        Single.defer { api.getIndustries() }.map { industries -> industries.map(::toIndustry) }

    private fun toIndustry(network: IndustryNetwork): Industry = Industry(
        id = network.id,
        name = network.name.orEmpty(),
        subIndustries = network.industries.orEmpty().map(::toIndustry),
    )
}
