/*
 * Captures the arguments of one PagerComposables.HorizontalPager call and replays it with the
 * Composer passed to invoke, returning Unit. All eleven stored values are final and set once. Each
 * replay therefore passes the same pager state, layout settings and content; only the composer
 * differs.
 */
package app.ui3;

import align.Alignments;
import androidx.compose.runtime.Composer;
import fling.FlingSpec;
import lambdas.ComposableLambda;
import pager.PageContent;
import paging.PageSize;
import scroll.NestedScrollSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.PaddingValuesImpl;

public final class ScreenContentFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // The changed word is built from the constant 1 rather than a field, so every replay hands
    // HorizontalPager the same normalised flags.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    // The order follows HorizontalPager's parameters: pagerState first, then modifier and
    // contentPadding. spacing is the only float and enabled the only boolean.
    PagerComposables.HorizontalPager(pagerState, modifier, contentPadding, flingBehavior, spacing, verticalAlignment, pageContent, enabled, pageSize, nestedScroll, contentLambda, currentComposer, changed);
    return Unit.INSTANCE;
  }

  public ScreenContentFunction(PageCountPagerState pagerState, Modifier modifier, PaddingValuesImpl contentPadding, FlingSpec flingBehavior, float spacing, Alignments.Vertical verticalAlignment, PageContent pageContent, boolean enabled, PageSize pageSize, NestedScrollSpec nestedScroll, ComposableLambda contentLambda, int changed) {
    this.pagerState = pagerState;
    this.modifier = modifier;
    this.contentPadding = contentPadding;
    this.flingBehavior = flingBehavior;
    this.spacing = spacing;
    this.verticalAlignment = verticalAlignment;
    this.pageContent = pageContent;
    this.enabled = enabled;
    this.pageSize = pageSize;
    this.nestedScroll = nestedScroll;
    this.contentLambda = contentLambda;
  }

  /**
   * This is the same PageCountPagerState type that ItemStateFactory creates.
   */
  public final PageCountPagerState pagerState;
  public final Modifier modifier;
  public final PaddingValuesImpl contentPadding;
  public final FlingSpec flingBehavior;
  public final float spacing;
  public final Alignments.Vertical verticalAlignment;
  public final PageContent pageContent;
  public final boolean enabled;
  public final PageSize pageSize;
  public final NestedScrollSpec nestedScroll;
  public final ComposableLambda contentLambda;
}
