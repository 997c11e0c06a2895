/*
 * Fills the employer page's Toothpick scope from one EmployerInfoDeps: the deps themselves, one
 * adapter object behind five narrower interfaces, the reviews API, and publishers created here.
 * Every binding is fixed when the module is constructed, so each deps instance needs its own
 * module.
 */
package depsmodule

import deps.AreaSource
import deps.AuthSource
import deps.AutoSearchSource
import deps.ComplaintDeps
import deps.EmployerInfoDeps
import deps.HiddenSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.feedback.employer.reviews.data.RaldaZoNetworkApi
import ru.hh.applicant.core.feedback.employer.reviews.data.RaldaZoNetworkApiProvider
import ru.hh.applicant.feature.employer_info.domain.publishers.EmployerInfoMenuDialogActionPublisher
import ru.hh.applicant.feature.employer_info.domain.publishers.VerifiedDialogActionPublisher
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The employer page's scope: what the app hands it ([deps]) and the sources its actor and aggregator read, made of
 * them; the reviews API the employer's rating comes from; one publisher of each of its dialogs' actions.
 */
class EmployerInfoDependenciesModule(deps: EmployerInfoDeps) : Module() {
    init {
        // One object serves all five source bindings, so every one of those sources forwards to
        // the same deps.
        val sources = EmployerInfoSources(deps)
        bind<EmployerInfoDeps>().toInstance(deps)
        bind<AuthSource>().toInstance(sources)
        bind<AutoSearchSource>().toInstance(sources)
        bind<AreaSource>().toInstance(sources)
        bind<HiddenSource>().toInstance(sources)
        bind<ComplaintDeps>().toInstance(sources)
        // providesSingleton keeps the API the provider returns, so the scope reuses that one
        // instance instead of calling the provider again.
        bind<RaldaZoNetworkApi>().toProvider(RaldaZoNetworkApiProvider::class).providesSingleton()
        // Each publisher is bound as an instance made here, so every class in this scope that
        // injects it receives the same object.
        bind<EmployerInfoMenuDialogActionPublisher>().toInstance(EmployerInfoMenuDialogActionPublisher())
        bind<VerifiedDialogActionPublisher>().toInstance(VerifiedDialogActionPublisher())
        bind<EmployerBadgeDialogActionPublisher>().toInstance(EmployerBadgeDialogActionPublisher())
    }

    /**
     * An adapter with no logic of its own: each override passes its arguments to the deps member
     * of the same name and returns that member's result, caching nothing.
     */
    private class EmployerInfoSources(
        private val deps: EmployerInfoDeps,
    ) : AuthSource, AutoSearchSource, AreaSource, HiddenSource, ComplaintDeps {

        override fun isAuthorized(): Boolean = deps.isAuthorized()

        override fun createAutosearch(employerId: String, name: String): Single<String> =
            deps.createAutosearch(employerId, name)

        override fun getCurrentAreaId(): Single<String> = deps.getCurrentAreaId()

        override fun hideEmployer(employerId: String): Completable = deps.hideEmployer(employerId)

        override fun restoreEmployer(employerId: String): Completable = deps.restoreEmployer(employerId)

        override fun complain(employerId: String) = deps.complain(employerId)

        override fun observeComplaintSent(employerId: String): Observable<Boolean> = deps.observeComplaintSent(employerId)
    }
}
