/*
 * Collects Wi-Fi scan results into a set of entries keyed by BSSID, together with a timestamp and
 * a sequence number. loadScanResults turns each ScanResult into a ScanEntry, deriving a channel
 * from the frequency and a security code from the capabilities string. The snapshot can then be
 * sent through a Parcel, which carries the timestamp and the entries, or packed by toBytes, which
 * carries the sequence and the entries. writeToParcel and CREATOR must list the entry fields in
 * the same order.
 */
package wifi.scan;

import android.net.wifi.ScanResult;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.SensorRecord;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Wi-Fi scan results, ordered by BSSID, that can be written to a parcel or to a compact byte array.
 */
public class ScanSnapshot extends SensorRecord implements Parcelable {
    /**
     * A TreeSet ordered by ScanEntry.compareTo, so entries iterate in BSSID order and a later
     * entry with an existing BSSID is not added.
     */
    public final TreeSet entries;
    public long timestamp;
    public long sequence;

    public static String securityOf(ScanResult scanres) {
        String cap = scanres.capabilities;
        if (cap == null)
            return null;
        String[] securityModes = {"WEP", "WPA", "WPA2"};
        // Checks run from WPA2 down to WEP so the most specific match wins: "[WPA2-PSK-CCMP]" also
        // contains WPA but yields WPA2. No match yields Open, and null capabilities yield null.
        for (int i = 2; i >= 0; i--) {
            if (cap.contains(securityModes[i]))
                return securityModes[i];
        }
        return "Open";
    }

    public final int describeContents() {
        return 0;
    }

    public final void loadScanResults(List list, long newTimestamp, long newSequence) {
        // A null list leaves entries, timestamp and sequence untouched; otherwise the new entries
        // are added to those already held.
        if (list == null) return;

        for (int i = 0; i < list.size(); i++) {
            ScanResult scanres = (ScanResult) list.get(i);
            ScanEntry entry = new ScanEntry();
            // A null ScanResult still adds an entry with the reset defaults: empty SSID and BSSID
            // and security 2.
            entry.reset();
            if (scanres != null) {
                // Map the frequency in MHz to a channel number.
                int frequency = scanres.frequency;
                int channel;
                // Examples: 2437 MHz gives round(30 × 0.2) = 6, 5200 gives 36 + 1 × 4 = 40, 5600
                // gives 100 + 5 × 4 = 120, 5745 gives 745 / 5 = 149, and anything above 5805 gives
                // 0.
                if (frequency <= 2412)
                    channel = 1;
                else if (frequency <= 2474)
                    channel = Math.round((float) (frequency - 2407) * 0.2F);
                else if (frequency <= 2484)
                    channel = 14;
                else if (frequency <= 5180)
                    channel = 36;
                else if (frequency <= 5320)
                    channel = 36 + ((frequency - 5180) / 20) * 4;
                else if (frequency <= 5500)
                    channel = 100;
                else if (frequency <= 5805)
                    channel = frequency >= 5745 ? (frequency - 5000) / 5 : 100 + ((frequency - 5500) / 20) * 4;
                else
                    channel = 0;

                entry.channel = channel;
                entry.ssid = scanres.SSID;
                // Colons are removed and the first 12 characters kept, so aa:bb:cc:dd:ee:ff
                // becomes aabbccddeeff; a shorter result makes substring throw.
                entry.bssid = scanres.BSSID.replaceAll(":", "").substring(0, 12);
                entry.rssi = scanres.level;
                // The codes are 0 for Open, 1 for WEP, WPA or WPA2, and 2 when capabilities is
                // null.
                entry.security = securityOf(scanres) != null ? (securityOf(scanres).contains("Open") ? 0 : 1) : 2;
            }
            entries.add(entry);
        }

        // The timestamp and sequence are replaced even when the list was empty.
        timestamp = newTimestamp;
        sequence = newSequence;
    }

    public final void clear() {
        timestamp = 0L;
        sequence = 0L;
        entries.clear();
    }

    /**
     * Layout: sequence, entry count, then for each entry the BSSID, SSID length and bytes,
     * channel, absolute RSSI and security mode.
     */
    public final byte[] toBytes() {
        TreeSet entries = this.entries;
        // This is only a starting capacity for the stream, which grows as needed.
        int k = entries != null ? entries.size() * 51 : 0;

        ByteArrayOutputStream bytestream = new ByteArrayOutputStream(12 + k);
        DataOutputStream datastream = new DataOutputStream(bytestream);

        try {
            // The layout begins with the sequence as 8 bytes and the entry count as 4.
            datastream.writeLong(sequence);

            if (entries != null) {
                datastream.writeInt(entries.size());

                for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
                    ScanEntry scanres = (ScanEntry) iterator.next();
                    if (scanres != null) {
                        // writeBytes keeps only the low 8 bits of each char, so a 12-character
                        // BSSID takes 12 bytes.
                        datastream.writeBytes(scanres.bssid);

                        // The SSID is cut to 32 characters on the entry itself, so the shortened
                        // value stays after this call.
                        if (scanres.ssid.length() > 32)
                            scanres.ssid = scanres.ssid.substring(0, 32);

                        // The length counts characters, which matches the bytes written because
                        // each char becomes one byte.
                        char length = (char) scanres.ssid.length();
                        datastream.writeShort((short) length);
                        datastream.writeBytes(scanres.ssid);

                        char channel = (char) scanres.channel;
                        // Channels go out as one byte, so 149 is stored as 0x95 and must be read
                        // back unsigned.
                        datastream.writeByte((byte) channel);

                        // The RSSI sign is dropped: -67 dBm is written as 67 in two bytes.
                        char rssi = (char) Math.abs(scanres.rssi);
                        datastream.writeShort((short) rssi);

                        char security = (char) scanres.security;
                        datastream.writeByte((byte) security);
                    }
                }
            } else {
                // A null set still writes a count of zero, so the layout stays the same shape.
                datastream.writeInt(0);
            }

            datastream.flush();
            datastream.close();
        } catch (IOException ioexception) {
            // Any IOException yields null instead of partial bytes.
            return null;
        }

        return bytestream.toByteArray();
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        // Parcel order is timestamp, count, then SSID, BSSID, RSSI, channel and security for each
        // entry; the sequence is not written, so a snapshot read back has sequence 0.
        parcel.writeLong(timestamp);
        TreeSet entries = this.entries;
        parcel.writeInt(entries.size());
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            ScanEntry scanentry = (ScanEntry) iterator.next();
            parcel.writeString(scanentry.ssid);
            parcel.writeString(scanentry.bssid);
            parcel.writeInt(scanentry.rssi);
            parcel.writeInt(scanentry.channel);
            parcel.writeInt(scanentry.security);
        }
    }

    public ScanSnapshot() {
        super(0);
        // The super call takes 0 and the set starts empty.
        entries = new TreeSet();
        timestamp = 0L;
        sequence = 0L;
        entries.clear();
    }

    public static final Parcelable.Creator<ScanSnapshot> CREATOR = new android.os.Parcelable.Creator() {
        public final Object createFromParcel(Parcel parcel) {
            // Fields are read in exactly the order writeToParcel wrote them; entries with a
            // repeated BSSID collapse into one in the set.
            ScanSnapshot snapshot = new ScanSnapshot();
            TreeSet treeset = snapshot.entries;
            treeset.clear();
            snapshot.timestamp = parcel.readLong();
            int count = parcel.readInt();
            for (int j = 0; j < count; j++) {
                // ScanEntry is an inner class, so it is created through the snapshot instance.
                ScanEntry scanres = snapshot.new ScanEntry();
                scanres.reset();
                scanres.ssid = parcel.readString();
                scanres.bssid = parcel.readString();
                scanres.rssi = parcel.readInt();
                scanres.channel = parcel.readInt();
                scanres.security = parcel.readInt();
                treeset.add(scanres);
            }
            return snapshot;
        }

        public final Object[] newArray(int size) {
            return new ScanSnapshot[size];
        }
    };

    public final class ScanEntry implements Comparable {
        public int channel;
        public String ssid;
        public String bssid;
        public int rssi;
        public int security;

        public final void reset() {
            channel = 0;
            ssid = "";
            bssid = "";
            rssi = 0;
            // Security 2 is the same code loadScanResults uses when capabilities is null.
            security = 2;
        }

        /**
         * Ordering, equality and hash all use only the BSSID, which keeps them consistent for the
         * TreeSet; the other fields do not affect identity.
         */
        @Override
        public final int compareTo(Object obj) {
            ScanEntry other = (ScanEntry) obj;
            return bssid.compareTo(other.bssid);
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof ScanEntry && bssid.equals(((ScanEntry) o).bssid);
        }

        @Override
        public final int hashCode() {
            return bssid.hashCode();
        }
    }
}
