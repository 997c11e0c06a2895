package ru.hh.applicant.feature.action_cards.data.utils

/**
 * Action cards ids.
 */
enum class ActionCardId(val label: String) {

    /**
     * Статьи и советы.
     */
    ARTICLES_AND_ADVICES("advice_article"),

    /**
     * Вакансии рядом.
     */
    VACANCIES_NEARBY("work_nearby"),

    /**
     * Исправьте ошибку в заблокированном резюме.
     */
    RESUME_BLOCKED("resume_correction"),

    /**
     * Создайте резюме.
     */
    RESUME_FIRST_CREATE("resume_creation"),

    /**
     * Заполните резюме.
     */
    RESUME_COMPLETION("resume_publication"),

    /**
     * Приблизьте резюме к вакансиям.
     */
    RESUME_UP("resume_up"),

    /**
     * Сделайте первый отклик.
     */
    RESPONSE_FIRST("first_response"),

    /**
     * Вам ответили на отклики.
     */
    RESPONSE_COUNTER("response_count"),

    /**
     * пачка вакансий с кнопками "нравится" и "не нравится"
     */
    JOB_TINDER("tinderlike_suitable"),

    /**
     * пачка вакансий с кнопками "нравится" и "не нравится" (последняя)
     */
    JOB_TINDER_LAST("tinderlike_suitable_last"),

    /**
     * В выбранной подписке нет совпадений.
     */
    AUTOSEARCH_EMPTY("autosearch_list"),

    /**
     * Мы подобрали для вас N вакансий
     */
    AUTOSEARCH_COUNTER("autosearch_new_vacancies"),

    /**
     * Продолжите поиск.
     */
    LAST_SEARCH("last_search"),

    /**
     * Подработка
     */
    PART_TIME("side_job"),

    /**
     * Направленный поиск работы — проверьте работодателей.
     */
    EMPLOYERS_RATING("employers_rating"),

    /**
     * Проверка работодателя
     */
    EVALUATION_LIST("employer_review_status"),

    /**
     * Опрос «Как дела».
     */
    KAK_DELA_POLL("kak_dela_poll"),

    /**
     * Продвижение Сетки.
     */
    SETKA_PROMOTION("setka_promotion"),

    /**
     * День знаний.
     */
    KNOWLEDGE_DAY("knowledge_day"),

    /**
     * Черная пятница.
     */
    BLACK_FRIDAY("black_friday"),

    /**
     * Новый год.
     */
    NEW_YEAR_2025("new_year_2025"),

    /**
     * Карточка с советом по собеседованиям
     */
    SOBESEDING("sobeseding"),

    /**
     * Маркетплейс.
     */
    MARKETPLACE("marketplace_33187"),

    /**
     * Рост карьерных навыков.
     */
    CAREER_SKILLS_GROWTH("career_skills_growth");
}
