/*
 * Captures a modifier, a spacing value and a content slot. On invoke, it calls
 * GeneralSections.CardSection with them and the given Composer, then returns Unit.
 */
package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SectionFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // The changed word comes from the fixed constant 439, so every replay passes the same
    // normalised flags to CardSection.
    int changed = RecomposeScopeImplKt.updateChangedFlags(439);
    GeneralSections.CardSection(modifier, spacing, content, currentComposer, changed);
    return Unit.INSTANCE;
  }

  public SectionFunction(Modifier modifier, float spacing, Function2 content, int flags) {
    this.modifier = modifier;
    this.spacing = spacing;
    this.content = content;
  }

  public final Modifier modifier;
  public final float spacing;
  public final Function2 content;
}
