package app.ui

/** The community system data load's error action, as CommunityStateHandler names it. */
typealias ConnectionRetryAction = CommunityLoadFailureAction2
