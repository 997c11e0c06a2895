package app.contracts

/**
 * Основной контракт приложения для соискателей
 * Объединяет все необходимые контракты для полноценной работы с соискателем
 */
interface ApplicantFacade :
    ApplicantSession,
    ApplicantServiceActions,
    NavigationActions,
    NegotiationDataSource,
    ProfileActions,
    CareerLinksActions,
    ObnoVexActions,
    GartaTraActions
