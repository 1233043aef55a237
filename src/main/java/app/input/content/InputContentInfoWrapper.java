/*
 * Wraps a platform InputContentInfo in two layers, an outer wrapper around a nested PlatformInfo.
 * ContentCommitConnection reads the content URI, description and link through impl.info.
 */
package app.input.content;

import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper {
    public final PlatformInfo impl;

    public InputContentInfoWrapper(PlatformInfo platformInfo) {
        this.impl = platformInfo;
    }

    public static final class PlatformInfo {
        public final InputContentInfo info;

        public PlatformInfo(InputContentInfo inputContentInfo) {
            this.info = inputContentInfo;
        }
    }
}
