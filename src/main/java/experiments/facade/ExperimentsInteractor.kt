package experiments.facade

import io.reactivex.Completable

/**
 * Pass this to Experiments.install before any check. Without it, every experiment reads as
 * disabled.
 */
interface ExperimentsInteractor {

    /**
     * Обновляет список экспериментов.
     *
     * @param force флаг игнорирования кэширования при запросе
     * @return Completable для отслеживания обновления.
     */
    fun refreshExperiments(force: Boolean): Completable

    /**
     * Проверяет включен ли эксперимент.
     *
     * @param experiment эксперимент
     * @param withPostback флаг отправки постбека при проверке эксперимента
     * @return включен ли эксперимент
     */
    fun isExperimentEnabled(experiment: ExperimentKeyProvider, withPostback: Boolean): Boolean

    /**
     * Очищает кеш экспериментов.
     */
    fun clearCache()
}
