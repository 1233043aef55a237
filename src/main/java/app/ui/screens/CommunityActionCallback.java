/*
 * Runs one of three actions, chosen by kind, with target and value holding that action's inputs.
 * Kind 0 runs a callback and then sets a boolean state to false. Kind 1 passes a PostDetails to a
 * one-argument function. Any other kind builds a log message about a file copied into a cache.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import com.jalletia.one.community.model.PostDetails;

import java.io.File;

import strings.MessageFormatter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommunityActionCallback implements Function0 {
    public final int kind;
    public final Object target;
    public final Object value;

    public CommunityActionCallback(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0 or 1 goes to the default branch, which casts both target and
        // value to File.
        switch (this.kind) {
            case 0: {
                Function0 callback = (Function0) this.target;
                MutableState state = (MutableState) this.value;
                callback.invoke();
                // The state is cleared only after the callback returns, so if the callback throws,
                // the state keeps its old value.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1) this.target).invoke((PostDetails) this.value);
                return Unit.INSTANCE;
            }
            default: {
                File file = (File) this.target;
                File cachedFile = (File) this.value;
                return MessageFormatter.concat("savePictureToCache: ", file.getAbsolutePath(), " copied to ", cachedFile.getAbsolutePath());
            }
        }
    }
}
