package com.jalletia.one.view.activity

import kotlin.jvm.internal.Ref

/** Log line after a hideLoading, with the tag that HideProgressAction kept. */
internal class HideProgressCountAction(
    private val kind: Int,
    private val tagHolder: Ref.ObjectRef<String>,
    private val activity: BaseActivity
) : () -> String {
    override fun invoke(): String =
        "[${tagHolder.element}] -hideProgress: progressCount = ${activity.pendingCount.get()}"
}
