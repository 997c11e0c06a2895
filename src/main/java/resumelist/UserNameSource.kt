package resumelist

import io.reactivex.Observable

/**
 * The applicant's name over the old resume list: (last name, first name).
 */
interface UserNameSource {

    fun getUserName(): String

    fun observeFullName(): Observable<Pair<String, String>>
}
