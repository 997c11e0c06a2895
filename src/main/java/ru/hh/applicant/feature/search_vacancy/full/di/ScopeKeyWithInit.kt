package ru.hh.applicant.feature.search_vacancy.full.di

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.di.ScopeKey
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams

/**
 * One open search results screen: the key of its scope and the search it was opened with.
 */
@Parcelize
data class ScopeKeyWithInit(
    val scopeKey: ScopeKey,
    val initParams: SearchVacancyInitParams,
) : Parcelable
