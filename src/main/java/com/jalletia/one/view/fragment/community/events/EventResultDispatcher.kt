package com.jalletia.one.view.fragment.community.events

/**
 * The event load's observer as LoadDetailsCoroutine names it: ResourceObserver, whose kind 0 takes the
 * fragment and its EventStatusHandler and counts the request up and down around it.
 */
typealias EventResultDispatcher = ResourceObserver
