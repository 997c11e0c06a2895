package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.domain.model.JobSearchStatusItem
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The app's dictionaries (experiences, genders, language levels...), loaded from the server. The
 * ones its callers read come with the parts that bring those callers in.
 */
@InjectConstructor
class DictionaryInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    fun getJobSearchStatuses(): Single<List<JobSearchStatusItem>> =
        Single.defer { api.getJobSearchStatuses() }
            .map { statuses -> statuses.map { JobSearchStatusItem(it.id, it.name.orEmpty()) } }
}
