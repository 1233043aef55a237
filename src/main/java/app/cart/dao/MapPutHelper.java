package app.cart.dao;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import androidx.room.util.TableInfo;

public final class MapPutHelper {
   // Stores the entry and hands back a fresh empty set.
   public static final LinkedHashSet<TableInfo.ForeignKey> putEntry(LinkedHashMap map, String key, TableInfo.Column callback) {
      map.put(key, callback);
      return new LinkedHashSet<>();
   }
}
