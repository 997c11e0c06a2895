/*
 * Declares the feature's DI entry: ArticlesListDeps in, ArticlesListApi out, in a scope named
 * ArticlesListScope configured by ArticlesListModule.
 */
package ru.hh.applicant.feature.articles_list.facade

import deps.ArticlesListDeps

import di.ArticlesListModule

import ru.hh.shared.core.di.FeatureFacade

import toothpick.config.Module

class ArticlesListFacade : FeatureFacade<ArticlesListDeps, ArticlesListApi>(
    dependenciesClass = ArticlesListDeps::class.java,
    apiClass = ArticlesListApi::class.java,
    scopeName = "ArticlesListScope",
    modulesProvider = {
        arrayOf<Module>(ArticlesListModule())
    },
)
