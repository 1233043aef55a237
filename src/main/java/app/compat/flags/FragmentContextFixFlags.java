/*
 * Returns a yes/no answer built from a set of Boolean flags that the application's Hilt component
 * binds.
 */
package app.compat.flags;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import java.util.Set;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.internal.Preconditions;

public final class FragmentContextFixFlags {

    public interface FlagProvider {
        ImmutableSet getFlags();
    }

    public static boolean isFragmentContextFixDisabled(Context context) {
        Set flags = EntryPointAccessors.fromApplication(context, FlagProvider.class).getFlags();
        // More than one binding fails this state check before any value is read.
        Preconditions.checkState(flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // An empty set yields true, so the method returns true when no flag is bound at all;
        // otherwise the single element's Boolean value is the result.
        return flags.isEmpty() || (Boolean) flags.iterator().next();
    }
}
