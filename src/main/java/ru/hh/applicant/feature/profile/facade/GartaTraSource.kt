/*
 * Declares a single stream of GartaTra values that the profile feature can observe.
 */
package ru.hh.applicant.feature.profile.facade

import io.reactivex.Observable
import ru.hh.applicant.core.user.domain.model.GartaTra

interface GartaTraSource {
    fun observeGartaTra(): Observable<GartaTra>
}
