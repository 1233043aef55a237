package com.jalletia.one.view.fragment.fm.calnolor

import com.jalletia.common.model.Resource
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoRemotePageEntity
import contenttypes.ListItemContentType
import app.dravifen.CalnoLorDaoImpl
import keys.ListItemKey
import listscreen.ListComposableSingletons
import listscreen.ListItemContent

/**
 * Dispatches on [kind]: 0 forwards a result to the fragment, 1 fills a lazy list,
 * otherwise inserts a page entity.
 */
internal class FragmentActionHandler(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : (Any?) -> Unit {
    /**
     * Each kind expects fixed types for target, payload and input; a mismatch throws
     * ClassCastException when invoked.
     */
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                (target as CalnoLorFragment).handleInfoResult(input as Resource<*>, payload as Function3<*, *, *, *>)
                return
            }
            1 -> {
                val items = target as r2.t_2<*>
                val entries = payload as List<*>
                val scope = input as r1.d0_2
                // Items are added before footerContent, so the footer comes after every list
                // entry.
                scope.b(items.size, ListItemKey(items, 1), ListItemContentType(), o2.b_2(-429841495, ListItemContent(items, entries), true))
                r1.d0_2.a(scope, null, ListComposableSingletons.footerContent, 3)
                return
            }
            else -> {
                (target as CalnoLorDaoImpl).__insertAdapterOfCalnoLorInfoRemotePageEntity.c(input as r7.b_2, payload as CalnoLorInfoRemotePageEntity?)
                return
            }
        }
    }
}
