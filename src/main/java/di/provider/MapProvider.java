package di.provider;

import dagger.internal.LazyClassKeyMap;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/**
 * A map keyed by class, built from one keyed by the classes' fully qualified names; a name is
 * turned into its class only when looked up, so classes that are never asked for stay unloaded.
 */
public final class MapProvider<V> extends AbstractMap<Class<?>, V> {
    public final Map<Class<?>, V> map;

    @SuppressWarnings("unchecked")
    public MapProvider(Map<?, ?> byName) {
        this.map = LazyClassKeyMap.of((Map<String, V>) byName);
    }

    @Override
    public V get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        return map.entrySet();
    }
}
