/*
 * A lazy task chosen by kind. Kind 0 navigates a MainActivity back; the others build debug text
 * from a FileIndex, a PagingState or a Throwable.
 */
package app.concierge;

import androidx.paging.PagingState;

import app.files.FileIndex;
import app.network3.ListLogFormatter;
import strings.StringLogFormatter;

import com.jalletia.one.view.activity.BaseActivity;
import com.jalletia.one.view.activity.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MiscTaskSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public MiscTaskSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.value;
                int actionBarHeight = BaseActivity.actionBarHeight;
                mainActivity.navigateBack(null);
                return Unit.INSTANCE;
            }
            case 1: {
                FileIndex fileIndex = (FileIndex) this.value;
                // getClass throws NullPointerException here if the index is null, before listNames
                // runs.
                fileIndex.getClass();
                String[] entries = fileIndex.listNames();
                // The names are copied in order into a list presized to the array length; for
                // example, two names give a two-element list, which goes to appendList with the
                // prefix.
                ArrayList arrayList = new ArrayList(entries.length);
                for (String entry : entries) {
                    arrayList.add(entry);
                }
                return ListLogFormatter.appendList(arrayList, "pinning: api.example -> ");
            }
            case 2:
                return "load: state = " + (PagingState) this.value;
            default:
                // Throwable.getMessage may return null when the throwable was created without a
                // message.
                return StringLogFormatter.concat("error message, ", ((Throwable) this.value).getMessage());
        }
    }
}
