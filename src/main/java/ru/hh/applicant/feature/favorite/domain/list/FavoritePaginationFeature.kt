/*
 * Pages through the user's favorite vacancies by plugging a repository-backed fetcher into the
 * shared BasePaginationFeature. Each page request hands its page number to FavoriteListFetcher,
 * which calls the repository and repackages the response as PageData for the base feature to
 * merge.
 */
package ru.hh.applicant.feature.favorite.domain.list

import com.badoo.mvicore.feature.beta.TrampolineFeatureScheduler
import io.reactivex.Single
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.applicant.feature.favorite.data.FavoriteRepository
import ru.hh.shared.core.mvi_pagination.FetcherParams
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.mvi_pagination.mvi.BasePaginationFeature
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

@InjectConstructor
public class FavoritePaginationFeature(
	fetcher: FavoriteListFetcher,
	schedulers: SchedulersProvider
) : BasePaginationFeature<SmallVacancy, String, Unit>(
	fetcher = fetcher,
	schedulers = schedulers,
	keyMapper = { it.id },
	featureScheduler = TrampolineFeatureScheduler
) {

	@InjectConstructor
	public class FavoriteListFetcher(
		private val repository: FavoriteRepository,
		private val applicantRemoteConfig: ApplicantRemoteConfig
	) : (FetcherParams<String>) -> Single<PageData<SmallVacancy, Unit>> {
		override fun invoke(params: FetcherParams<String>): Single<PageData<SmallVacancy, Unit>> {
			// The salary's new form is read from remote config on every fetch, so a changed value applies from
			// the next page request.
			return repository.getFavorites(params.page, applicantRemoteConfig.salaryRangeConfig.isEnabled).map {
				// Page, page count and total come from the response, so the base feature's paging
				// follows the server's figures.
				PageData(
					items = it.vacancies,
					page = it.page,
					pages = it.pageCount,
					found = it.total,
					perPage = params.perPage,
				)
			}
		}
	}
}
