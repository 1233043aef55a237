package com.jalletia.one.view.fragment.community.events

import app.opc.ui.CategoryState

/**
 * A lazy-list key callback. kind 2 (the only kind called: the OPC category filter's rows) keys the row at an
 * index by the id of its category.
 */
class EventsDispatchHandler(
    private val target: Any,
    private val kind: Int,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = (target as List<CategoryState>)[index].category.id
}
