package di.provider;

/**
 * A marker type with no members (R8 kept its name short); app/marker3/EmptyMarkerA and
 * EmptyMarkerB implement it.
 */
public interface e_2 {
}
