// Stand-in for androidx.compose.animation:animation-graphics, which no registry here serves;
// written from the app's callers, with only the members they use. It draws the vector unanimated.
package androidx.compose.animation.graphics

@RequiresOptIn
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalAnimationGraphicsApi
