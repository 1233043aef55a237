/*
 * Maps an item to its UnitInfo full unit number; null and any item that is not a UnitInfo map to
 * null instead of throwing.
 */
package app.callbacks2;

import com.jalletia.one.common.model.UnitInfo;

import kotlin.jvm.functions.Function1;

public final class UnitNumberMapper implements Function1 {
    public final Object invoke(Object item) {
        UnitInfo unitInfo;
        if (item instanceof UnitInfo) {
            unitInfo = (UnitInfo) item;
        } else {
            unitInfo = null;
        }
        if (unitInfo == null) {
            return null;
        }
        return unitInfo.getFullUnitNumber();
    }
}
