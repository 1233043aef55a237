package com.jalletia.one.view.fragment.community.events

/**
 * The failed sign-up's follow-up as ResourceObserver2 names it: ErrorStateUpdater, the one action of
 * this package taking the fragment, its StatusRefreshFunction and the failed Resource.
 */
typealias SignUpErrorAction = ErrorStateUpdater
