/*
 * Formats a failure message naming the source and destination files by their absolute paths when
 * invoked.
 */
package app.callbacks3;

import java.io.File;

import kotlin.jvm.functions.Function0;

import strings.MessageFormatter;

public final class SavePictureErrorLog implements Function0 {
    public final File source;
    public final File destination;

    public SavePictureErrorLog(File file, File file2) {
        this.source = file;
        this.destination = file2;
    }

    @Override
    public final Object invoke() {
        File file = this.source;
        // Paths are resolved at invoke time, so a relative File such as one named a.jpg is turned
        // into a full path against the working directory of that moment.
        String absolutePath = file.getAbsolutePath();
        File file2 = this.destination;
        return MessageFormatter.concat("savePictureToCache: Unable to save ", absolutePath, " to ", file2.getAbsolutePath());
    }
}
