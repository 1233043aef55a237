// Stand-in for the uCrop image cropper (com.yalantis.ucrop, not served by Maven Central): only the
// members the app calls, written from its callers. The "crop" is a copy of the picked image into
// the output file, made by UCropActivity; the options are kept but not applied.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public final class UCrop {
    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent(context, UCropActivity.class)
                .putExtra(EXTRA_INPUT_URI, source)
                .putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static final class Options {
        public void withAspectRatio(float x, float y) {
        }

        public void setCompressionQuality(int quality) {
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
        }

        public void withMaxResultSize(int width, int height) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setActiveControlsWidgetColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
