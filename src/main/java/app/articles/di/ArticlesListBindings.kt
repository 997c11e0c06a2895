/*
 * Registers a Toothpick binding so requests for ArticlesListDeps are served by
 * ArticlesListDepsImpl.
 */
package app.articles.di

import deps.ArticlesListDeps
import ru.hh.android._mediator.articles_list.ArticlesListDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindArticlesListDeps() {
    bind<ArticlesListDeps>().toClass<ArticlesListDepsImpl>()
}
