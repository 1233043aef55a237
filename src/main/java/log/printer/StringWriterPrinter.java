/*
 * Adapts android.util.Printer to a StringWriter, so output sent to a Printer is collected as text.
 */
package log.printer;

import android.util.Printer;

import java.io.StringWriter;

public final class StringWriterPrinter implements Printer {
    public final StringWriter writer;

    public StringWriterPrinter(StringWriter stringWriter) {
        this.writer = stringWriter;
    }

    @Override
    public final void println(String str) {
        // Each call adds exactly one newline, so consecutive lines stay separated.
        this.writer.write(str + '\n');
    }
}
