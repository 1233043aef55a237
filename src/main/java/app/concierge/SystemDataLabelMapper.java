/*
 * Maps any value to its SystemData label. Null or any other type gives null; for example, a String
 * input returns null rather than throwing ClassCastException.
 */
package app.concierge;

import com.jalletia.one.common.model.SystemData;

import kotlin.jvm.functions.Function1;

public final class SystemDataLabelMapper implements Function1<Object, Object> {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SystemData systemData;
        if (obj instanceof SystemData) {
            systemData = (SystemData) obj;
        } else {
            systemData = null;
        }
        if (systemData != null) {
            return systemData.getLabel();
        }
        return null;
    }
}
