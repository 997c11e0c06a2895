/*
 * Exposes one stream of boolean values for subscribers to observe.
 */
package ru.hh.applicant.feature.search_vacancy.full.facade

import io.reactivex.Observable

interface BooleanStateProvider {

  fun observeBoolean(): Observable<Boolean>
}
