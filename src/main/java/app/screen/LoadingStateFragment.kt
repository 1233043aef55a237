package app.screen

/**
 * The fragment whose running requests ResourceCallback counts: the surveys fragment, which keeps the same
 * loading count and fetch flag for its polling observers (ResourceStatusObserver).
 */
typealias LoadingStateFragment = surveys.QuestionnaireFragment
