package app.ui3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes CardSection with the captured modifier, spacing and content. The constructor's flags
 * value is not kept.
 */
public final class SectionFunction implements Function2 {

  public final Object invoke(Object composer, Object flags) {
    Composer currentComposer = (Composer)composer;
    ((Number)flags).intValue();
    // Fixed constant input, whatever flags were given.
    int changed = androidx.compose.runtime.h2_2.a(439);
    GeneralSections.CardSection(modifier, spacing, content, currentComposer, changed);
    return Unit.INSTANCE;
  }

  public SectionFunction(androidx.compose.ui.d_2 modifier, float spacing, Function2 content, int flags) {
    this.modifier = modifier;
    this.spacing = spacing;
    this.content = content;
  }

  public final androidx.compose.ui.d_2 modifier;
  public final float spacing;
  public final Function2 content;
}
