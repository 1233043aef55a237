/*
 * Defers an image cropper size log line: invoke passes the stored long and a fixed prefix to
 * LongLogFormatter.format.
 */
package app.callbacks3;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ImageCropperSizeLog implements Function0 {
    public final long size;

    public ImageCropperSizeLog(long j) {
        this.size = j;
    }

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(this.size, "imageCropper: size = ");
    }
}
