package app.cart.dao;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import entries.EntryHolder;

public final class MapPutHelper {
   // Stores the entry and hands back a fresh empty set.
   public static final LinkedHashSet putEntry(LinkedHashMap map, String key, EntryHolder.EntryCallback callback) {
      map.put(key, callback);
      return new LinkedHashSet();
   }
}
