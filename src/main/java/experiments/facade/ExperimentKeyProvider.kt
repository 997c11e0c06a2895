/*
 * Supplies the string key of an experiment; the two annotations collect its subclasses.
 */
package experiments.facade

import org.atteo.classindex.IndexSubclasses
import ru.hh.annotation_collector.CollectSubclasses

/**
 * Поставщик ключа эксперимента.
 */
@CollectSubclasses
@IndexSubclasses
interface ExperimentKeyProvider {
    val key: String
}
