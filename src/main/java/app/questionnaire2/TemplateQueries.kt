package app.questionnaire2

/**
 * This is declared at top level, so one instance is shared by everything in the package.
 */
val queries: xn.a_2 = xn.b_2.a {}
