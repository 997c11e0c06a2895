package filters

import ru.hh.shared.core.dictionaries.domain.model.Experience
import ru.hh.shared.core.model.currency.Currency

/**
 * The choices a filter screen offers beside its values: the currencies and the lengths of experience.
 */
data class CurrencyExperienceFilter(
    val currencies: List<Currency> = emptyList(),
    val experiences: List<Experience> = emptyList(),
)
