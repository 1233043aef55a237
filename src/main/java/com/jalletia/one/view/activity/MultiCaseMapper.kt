package com.jalletia.one.view.activity

import com.jalletia.one.common.model.SystemData

/**
 * caseId picks the mapping. Any value above 2 maps a SystemData payload to its label.
 */
internal class MultiCaseMapper(
    private val caseId: Int
) : (Any?) -> Any? {
    override fun invoke(payload: Any?): Any? {
        return when (caseId) {
            0 -> {
                payload as h1.w_2<*>
                // Enter and exit transitions for the animated content
                val easing = i1.e0_2.a
                val enter = h1.f1_2.i(i1.l_2.e(400, 0, easing, 2), h1.x1_2(SlideOffset(0)))
                h1.q_2.c(enter, h1.f1_2.j(i1.l_2.e(400, 0, easing, 2), h1.y1_2(SlideOffset(0))))
            }
            1 -> {
                val item = payload as Any?
                item.toString()
            }
            2 -> {
                // Only checks that the payload is a String. The result is always Unit.
                payload as String
                Unit
            }
            else -> {
                // Payloads that are not SystemData map to null instead of throwing.
                val item = payload as? SystemData ?: return null
                item.label
            }
        }
    }
}
