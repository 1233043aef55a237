package app.nao;

import android.location.Location;

import com.telmeno.helpers.Log;

import java.util.Vector;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Requires text to be non-null and locations to be set before parsing. Matching uses the local
 * name, so the parser must report local names.
 */
public final class KmlHandler extends DefaultHandler {

		public boolean inCoordinates;
		public boolean inPlacemark;
		public boolean inAccuracy;
		public float accuracy;
		public String text;
		public Vector locations;

		public final void parseCoordinates(String str) {
			if (!inCoordinates) {
				return;
			}

			// Tuples with five or more commas are rewritten before the format check below.
			if (str.matches(".*(,).*(,).*(,).*(,).*(,).*")) {
				// There are too many comma sign ...
				int pos0 = str.indexOf(',', 0);
				int pos1 = str.indexOf(',', pos0 + 1);
				pos1 = str.indexOf(',', pos1 + 1);
				int pos2 = str.indexOf(',', pos1 + 1);
				pos2 = str.indexOf(',', pos2 + 1);
				str = str.substring(0, pos0) + "." + str.substring(pos0 + 1, pos1)
						+ "." + str.substring(pos1 + 1, pos2) + "." + str.substring(pos2 + 1);
			}
			// The dots are unescaped and match any character, so this only requires two commas. A
			// tuple with only longitude and latitude is logged and skipped.
			if (str.matches(".*(.).*(,).*(.).*(,).*(.).*")) {
				try {
					// correct format
					int pos0 = str.indexOf(',', 0);
					double longitude = Double.parseDouble(str.substring(0, pos0));
					pos0++;
					int pos1 = str.indexOf(',', pos0);
					double latitude = Double.parseDouble(str.substring(pos0, pos1));
					pos1++;
					// Altitude runs to the next comma, or to the end when there is none.
					pos0 = str.indexOf(',', pos1);
					if (pos0 < 0) {
						pos0 = str.length();
					}
					double altitude = Double.parseDouble(str.substring(pos1, pos0));

					// create the actual GPS data
					Location gpsData = new Location("KML");
					gpsData.setLongitude(longitude);
					gpsData.setLatitude(latitude);
					gpsData.setAltitude(altitude);
					// A zero accuracy means no hAccuracy was read for this placemark, so the
					// location keeps no accuracy.
					if (accuracy > 0) {
						gpsData.setAccuracy(accuracy);

					}
					locations.add(gpsData);
				} catch (NumberFormatException ex) {
					Log.alwaysError(KmlHandler.class.getName(),
							"coordinates cannot be converted to Double: " + str + "; error: " + ex.getMessage());
				}
			} else {
				Log.alwaysError(KmlHandler.class.getName(), "Unexpected coordinates format: " + str);
			}
		}

		@Override
		public final void characters(char[] ch, int start, int length) {
			// A tuple may be split across several calls. Partial text is kept in text, and a CR,
			// LF or space ends a tuple.
			if (inPlacemark && inCoordinates) {
				int pos;
				int newStart = start;
				for (pos = start; pos < start + length; pos++) {
					if ((ch[pos] == '\r') || (ch[pos] == '\n') || (ch[pos] == ' ')) {
						if ((pos > newStart) || (text.length() > 0)) {
							// finish substring: must have at least one / substring from ch is at the beginning of the buffer
							if (pos > newStart) {

								// add everything until the terminate char to the line buffer
								String add = new String(ch, newStart, pos - newStart + 1);
								text = text.concat(add);
							}
							text = text.trim();
							if (text.length() > 0) {
								// line seems to be not empty
								parseCoordinates(text);
							}
							// new line buffer
							text = new String();
						}
						// new line starts here
						newStart = pos + 1;
					}
				}
				// finish
				pos--; // length - 1
				// Characters after the last separator stay in text for the next call or for
				// endElement.
				if (newStart <= pos) {
					// there were some chars and the last char was not a terminate char (see upper section)
					text = text.concat(new String(ch, newStart, pos - newStart + 1));
				}
			} else if (inPlacemark && inAccuracy) {
				String str = new String(ch, start, length);
				try {
					this.accuracy = Float.parseFloat(str);
				} catch (NumberFormatException e) {
					Log.alwaysWarn(KmlHandler.class.getName(),
							"Cannot read the accuracy for the current placemark");
				}
			}
		}
		@Override
		public final void endElement(String namespaceURI, String sName, String qName) {
			if (sName.equalsIgnoreCase("coordinates")) {
				// finish coordinate (if there are terminate chars at the end of string)
				text = text.trim();
				if (text.length() > 0) {
					parseCoordinates(text);
				}
				text = new String();
				inCoordinates = false;
			}
			if (sName.equalsIgnoreCase("Placemark")) {
				inPlacemark = false;
				// Accuracy applies only within its own placemark.
				accuracy = 0;
			}
			if (sName.equalsIgnoreCase("hAccuracy")) {
				inAccuracy = false;
			}
		}
		@Override
		public final void startElement(String namespaceURI, String sName, String qName, Attributes attrs) {
			if (sName.equalsIgnoreCase("coordinates")) {
				inCoordinates = true;
			}
			if (sName.equalsIgnoreCase("Placemark")) {
				inPlacemark = true;
			}
			if (sName.equalsIgnoreCase("hAccuracy")) {
				inAccuracy = true;
				accuracy = 0;
			}
		}
	}
