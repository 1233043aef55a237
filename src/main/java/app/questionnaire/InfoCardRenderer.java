/*
 * Lambda holding an info card's header, body, type, extra content and modifier. On invoke it
 * renders InfoCardStyles.INSTANCE.InfoCard with them and the given Composer.
 */
package app.questionnaire;

import com.jalletia.one.ui.components.InfoCardType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InfoCardRenderer implements Function2 {
	public final String header;
	public final String body;
	public final InfoCardType type;
	/**
	 * Nested composable content, forwarded to InfoCard unchanged.
	 */
	public final Function2 content;
	public final Modifier modifier;

	public InfoCardRenderer(
		final String header,
		final String body,
		final InfoCardType type,
		final Function2 content,
		final Modifier modifier,
		final int changed
	) {
		this.header = header;
		this.body = body;
		this.type = type;
		this.content = content;
		this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
	    final Composer $composer = (Composer) value;
	    ((Integer) changed).intValue();
	    // The flag mask is the fixed value 3073, run through updateChangedFlags.
	    final int $changed = RecomposeScopeImplKt.updateChangedFlags(3073);
		InfoCardStyles.INSTANCE.InfoCard(
	        header,
	        body,
	        type,
	        content,
	        modifier,
			$composer,
			$changed
        );
        return Unit.INSTANCE;
    }
}
