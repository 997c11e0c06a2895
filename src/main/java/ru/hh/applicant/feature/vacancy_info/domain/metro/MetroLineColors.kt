package ru.hh.applicant.feature.vacancy_info.domain.metro

import android.graphics.Color
import io.reactivex.Completable
import metro.MetroSource
import ru.hh.shared.core.dictionaries.domain.interactor.MetroInteractor
import java.util.concurrent.ConcurrentHashMap
import toothpick.InjectConstructor

/**
 * The colours of the metro lines of the cities loaded so far, from the server's metro dictionary. A line that is not
 * loaded, or whose colour can't be read, shows grey.
 */
@InjectConstructor
class MetroLineColors(private val metroInteractor: MetroInteractor) : MetroSource {

    private val colors = ConcurrentHashMap<String, Int>()

    override fun loadLineColors(cityId: String): Completable =
        metroInteractor.getMetroLines(cityId)
            .doOnSuccess { lines ->
                lines.forEach { line -> runCatching { Color.parseColor(line.hexColor.withHash()) }.onSuccess { colors[line.id] = it } }
            }
            .ignoreElement()

    override fun getMetroColorById(lineId: String): Int = colors[lineId] ?: Color.GRAY

    private fun String.withHash(): String = if (startsWith("#")) this else "#$this"
}
