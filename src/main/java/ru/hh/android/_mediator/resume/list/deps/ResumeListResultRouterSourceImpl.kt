package ru.hh.android._mediator.resume.list.deps

import io.reactivex.Observable
import resume.contracts.ResumeResultSource
import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.InjectConstructor

/**
 * The results of the screens the resume list opened, under their request codes. The root carries
 * an empty result as Unit; it comes out as null again.
 */
@InjectConstructor
class ResumeListResultRouterSourceImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
) : ResumeResultSource {

    override fun observeResult(): Observable<Pair<Int, Any?>> =
        rootNavigationDispatcher.observeResults().map { (requestCode, result) -> requestCode to result.takeUnless { it == Unit } }
}
