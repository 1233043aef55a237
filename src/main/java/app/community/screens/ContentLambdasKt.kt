package app.community.screens

import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * Fixed-key wrappers around singleton lambdas, created once on first use of the object.
 */
object ContentLambdasKt {
    @JvmField
    val eventErrorTypeLambda = ComposableLambdaImpl(540293790, NoOpComposableLambda, false)

    @JvmField
    val eventStoryScreenLambda = ComposableLambdaImpl(-897904143, StatusTextLambda, false)

    @JvmField
    val triggerErrorTypeLambda = ComposableLambdaImpl(300317157, BackIconLambda, false)

    @JvmField
    val enterStoreScreenLambda = ComposableLambdaImpl(678864368, AddToCartTextLambda, false)
}
