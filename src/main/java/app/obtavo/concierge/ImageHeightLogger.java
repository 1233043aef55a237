package app.obtavo.concierge;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Builds the imageHeight log line only when the supplier is invoked.
 */
public final class ImageHeightLogger implements Function0 {
    public final int imageHeight;

    public ImageHeightLogger(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public final Object invoke() {
        return IntLogFormatter.format(this.imageHeight, "setupDetails: imageHeight = ");
    }
}
