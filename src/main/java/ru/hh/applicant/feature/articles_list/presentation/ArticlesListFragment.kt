/*
 * Shows a paged list of one topic's articles in Compose under a title. loadNextPage asks the
 * repository on an io thread for the page after lastPage, then on the main thread either appends
 * the result to state or records the failure there; Compose redraws each time state is replaced.
 * The first page is asked for only while no page has loaded, and destroying the view disposes of a
 * pending request. Dependencies come from the facade's scope at the moment they are needed.
 */
package ru.hh.applicant.feature.articles_list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import deps.ArticlesListDeps
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import ru.hh.applicant.feature.articles_list.analytics.ArticlesListAnalytics
import ru.hh.applicant.feature.articles_list.data.repository.ArticlesRepository
import ru.hh.applicant.feature.articles_list.domain.interactor.ArticleUrlInteractor
import ru.hh.applicant.feature.articles_list.facade.ArticlesListFacade
import ru.hh.applicant.feature.articles_list.presentation.model.ArticleItem
import ru.hh.applicant.feature.articles_list.presentation.model.ArticlesListParams
import ru.hh.applicant.feature.articles_list.presentation.model.state.ArticleListState
import ru.hh.applicant.feature.articles_list.presentation.ui.ArticleListContent
import ru.hh.shared.core.mvi_pagination.PageData
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import textres.TextResFactory

/**
 * The articles of the topic in its params under their title, a page at a time: the next page loads
 * when the list is scrolled to its end, and a failed page shows its retry. A tap opens the article's page.
 */
class ArticlesListFragment : Fragment() {

    /**
     * Read from the arguments on every access; requireArguments throws when the fragment was made
     * without arguments, so newInstance is the way to create it.
     */
    private val params: ArticlesListParams
        get() = requireArguments().getSerializable(FRAGMENT_ARGS_KEY) as ArticlesListParams

    /**
     * A new facade is made on each access, and every dependency lookup below goes through the
     * scope it returns.
     */
    private val scope get() = ArticlesListFacade().scope

    /**
     * The last page that loaded, null until the first one succeeds; its page number plus one is
     * the next page asked for.
     */
    private var lastPage: PageData<ArticleItem, Unit>? = null
    /**
     * Held in Compose state, so each reassignment redraws the list; it starts empty, not loading
     * and without an error.
     */
    private var state by mutableStateOf(ArticleListState(emptyList(), hasMore = false, isLoading = false, error = null))
    /**
     * The pending request: while it is not disposed, loadNextPage returns at once, so repeated
     * end-of-list calls don't start parallel loads.
     */
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AlrorixTheme {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AlrorixText(
                            spec = MTextSpec(TextResFactory.fromString(params.title), AlrorixTextTypography.SubtitleSemibold1),
                            modifier = Modifier.padding(horizontal = 16.dp),
                        )
                        // Retry calls the same loadNextPage, and lastPage is unchanged after a
                        // failure, so the page that failed is asked for again.
                        ArticleListContent(
                            state = state,
                            onClick = ::openArticle,
                            onLoadMore = ::loadNextPage,
                            onErrorAction = { loadNextPage() },
                        )
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is rebuilt after pages have loaded, they stay in state and are not fetched
        // again; if no page ever loaded, even after a failure, loading starts over from page 0.
        if (lastPage == null) loadNextPage()
    }

    override fun onDestroyView() {
        // Stops a running request so its result doesn't arrive after the view is gone; a later
        // loadNextPage can then start a new one.
        loading?.dispose()
        loading = null
        super.onDestroyView()
    }

    /** Loads the page after the last one loaded (the first at the start); a failure is shown with its retry. */
    private fun loadNextPage() {
        if (loading?.isDisposed == false) return
        // The loading row shows and any old error clears before the request is sent.
        state = state.copy(isLoading = true, error = null)
        // Page numbers start at 0: with nothing loaded page 0 is asked for, and after page 2 it is
        // page 3, each with PER_PAGE (20) articles; a failure keeps the articles and stores only
        // the error.
        loading = scope.getInstance(ArticlesRepository::class.java)
            .getArticles(lastPage?.page?.plus(1) ?: 0, PER_PAGE, params.topic)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                lastPage = data
                // Appends rather than replaces: 20 articles held plus a page of 20 gives 40, and
                // hasMore follows the page's own next-page flag.
                state = ArticleListState(state.articles + data.items, hasMore = data.hasNextPage, isLoading = false, error = null)
            }, { state = state.copy(isLoading = false, error = it) })
    }

    private fun openArticle(articleCode: String) {
        // The click is reported before the URL is built and opened.
        scope.getInstance(ArticlesListAnalytics::class.java).trackArticleClick(articleCode)
        // The article's code becomes a site URL, which goes to the deps' openUrl.
        scope.getInstance(ArticleUrlInteractor::class.java).buildUrl(articleCode)
            .let(scope.getInstance(ArticlesListDeps::class.java)::openUrl)
    }

    companion object {
        const val LIST_TEST_TAG = "articles_list_lazy_list"
        private const val PER_PAGE = 20

        fun newInstance(params: ArticlesListParams): ArticlesListFragment = ArticlesListFragment().withArgs(params)
    }
}
