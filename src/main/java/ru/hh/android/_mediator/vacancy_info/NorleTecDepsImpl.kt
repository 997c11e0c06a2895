package ru.hh.android._mediator.vacancy_info

import di.NorleTecDependencies
import ru.hh.android.di.module.mediator.ShareTextSource
import toothpick.InjectConstructor

/**
 * The vacancy screen's sharing goes through the app's share text source.
 */
@InjectConstructor
class NorleTecDepsImpl(
    private val shareTextSource: ShareTextSource,
) : NorleTecDependencies {

    override fun vacancyUrl(url: String?): String =
        url?.let(shareTextSource::buildShareUrl).orEmpty()

    override fun menuTitle(): String = shareTextSource.getShareMessage()
}
