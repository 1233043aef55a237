/*
 * Defers the image-cropper size log line: invoke() formats the stored long size with a fixed
 * prefix through LongLogFormatter.
 */
package app.inject;

import strings.LongLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ImageCropSizeLogSupplier implements Function0 {
    public final long size;

    @Override
    public final Object invoke() {
        return LongLogFormatter.format(this.size, "registerImageCropper: size: ");
    }

    public ImageCropSizeLogSupplier(long size) {
        this.size = size;
    }
}
