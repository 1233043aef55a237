/*
 * Builder holds a weak Context reference and inherits its state and parceling from
 * SeeUIDBaseBuilder.
 */
package com.caldedex.libseeuid.builder

import android.annotation.SuppressLint
import android.content.Context
import java.lang.ref.WeakReference

class SeeUID {
    @SuppressLint("ParcelCreator")
    class Builder(@JvmField val contextWeakReference: WeakReference<Context>): SeeUIDBaseBuilder<Builder>() {

    }

}
