package app.compat.flags;

import am.b_2;

import android.content.Context;

import androidx.core.view.j1_2;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class FragmentContextFixFlags {

    public interface FlagProvider {
        ImmutableSet getFlags();
    }

    /**
     * Reads the bound flag set for this context. It holds at most one Boolean value.
     */
    public static boolean isFragmentContextFixDisabled(Context context) {
        Set flags = b_2.a(context, FlagProvider.class).getFlags();
        // More than one bound value fails this condition.
        j1_2.b(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With nothing bound the result is true. Otherwise the single value, cast to Boolean, is
        // returned.
        return flags.isEmpty() || (Boolean) flags.iterator().next();
    }
}
