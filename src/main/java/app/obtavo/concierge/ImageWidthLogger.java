package app.obtavo.concierge;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Builds the imageWidth log line only when the supplier is invoked.
 */
public final class ImageWidthLogger implements Function0 {
    public final int imageWidth;

    public ImageWidthLogger(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public final Object invoke() {
        return IntLogFormatter.format(this.imageWidth, "setupDetails: imageWidth = ");
    }
}
