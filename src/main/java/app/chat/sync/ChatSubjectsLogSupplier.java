/*
 * Captures a user string and a Map by reference, and invoke joins both into one
 * getChatSubjectsFlow line. The Map's toString runs only at invoke time, so its contents at that
 * moment are printed.
 */
package app.chat.sync;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class ChatSubjectsLogSupplier implements Function0 {
    public final String user;
    public final Map data;

    public ChatSubjectsLogSupplier(String str, Map map) {
        this.user = str;
        this.data = map;
    }

    @Override
    public final Object invoke() {
        return "getChatSubjectsFlow: user " + this.user + " => " + this.data;
    }
}
