package util;

import java.util.ArrayList;

import advertising.AdStructure;

/**
 * The AD structures of one BLE advertisement, in the order they were read.
 */
public final class AdStructureList extends ArrayList<AdStructure> {
}
