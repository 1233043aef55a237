/*
 * Declares three ways to turn a JSON string into a non-null DispatchState. parseJson and
 * parseWithKey declare JSONException, and parseSafe declares no checked exception.
 */
package json.api;

import app.network2.DispatchState;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public interface JsonSource {
    @NotNull
    DispatchState parseJson(@NotNull final String json) throws JSONException;

    @NotNull
    DispatchState parseSafe(@NotNull final String json);

    @NotNull
    DispatchState parseWithKey(@NotNull final String json, @NotNull final String key) throws JSONException;
}
