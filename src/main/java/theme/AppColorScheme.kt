package theme

/**
 * The colour scheme that the animated content lambdas hold in state (app/ui3/ContentTransitionNoOp,
 * which never reads it); only its type is named.
 */
class AppColorScheme
