package vacancyvideo

/**
 * What the vacancy video feature asks of the app; the app registers its mediator under this type.
 */
interface VacancyVideoDependencies
