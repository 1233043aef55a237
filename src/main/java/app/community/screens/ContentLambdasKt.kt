package app.community.screens

/**
 * Fixed-key wrappers around singleton lambdas, created once on first use of the object.
 */
object ContentLambdasKt {
    @JvmField
    val eventErrorTypeLambda = o2.b_2(540293790, NoOpComposableLambda, false)

    @JvmField
    val eventStoryScreenLambda = o2.b_2(-897904143, StatusTextLambda, false)

    @JvmField
    val triggerErrorTypeLambda = o2.b_2(300317157, BackIconLambda, false)

    @JvmField
    val enterStoreScreenLambda = o2.b_2(678864368, AddToCartTextLambda, false)
}
