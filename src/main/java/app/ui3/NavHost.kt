/*
 * Wraps the navigation-compose NavHost with default screen transitions and names the generated JVM
 * class NavigationHosts. Parameters map onto the library's one to one: shape is the enter
 * transition, contentSortKey the exit, stringResId the pop enter, text the pop exit, and map
 * becomes typeMap.
 */
@file:JvmName("NavigationHosts")

package app.ui3

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import app.functions.ChatSubjectQuery
import app.functions.TemplateTransform
import kotlin.reflect.KType

/**
 * By default, entering slides in from the start edge over 400 ms with no delay and
 * FastOutSlowInEasing, and exiting has no animation. The pop defaults call ChatSubjectQuery(1) and
 * TemplateTransform(1) and cast the result, so any other return type throws ClassCastException.
 * Each default lambda is remembered, so recompositions pass the same instance.
 */
@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: Any,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    map: Map<KType, NavType<*>> = emptyMap(),
    shape: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        remember { { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Start, tween(400, 0, FastOutSlowInEasing)) } },
    contentSortKey: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        remember { { ExitTransition.None } },
    stringResId: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition =
        remember { { ChatSubjectQuery(1)(this) as EnterTransition } },
    text: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        remember { { TemplateTransform(1)(this) as ExitTransition } },
    builder: NavGraphBuilder.() -> Unit,
) {
    // The fully qualified name calls the library function instead of recursing into this
    // same-named wrapper.
    androidx.navigation.compose.NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        contentAlignment = contentAlignment,
        typeMap = map,
        enterTransition = shape,
        exitTransition = contentSortKey,
        popEnterTransition = stringResId,
        popExitTransition = text,
        builder = builder,
    )
}
