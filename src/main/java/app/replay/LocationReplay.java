/*
 * Replays locations from a KML file. start() SAX-parses the file at filePath into a fresh
 * KmlHandler. If that succeeds and no replay is running, it schedules LocationTimerTask every
 * second. Each tick sends the next stored Location to the listener as a LocationFix stamped with
 * the current time, and wraps to the start after the last point. The listener is cast to
 * INAOLocationClient for every callback, and stop() reports the fix as unavailable and clears the
 * state.
 */
package app.replay;

import android.content.ContextWrapper;
import android.location.Location;

import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.INAOLocationClient;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOERRORCODE;
import com.telmeno.naosdk.api.external.TNAOFIXSTATUS;

import app.nao.KmlHandler;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public final class LocationReplay extends ReplayBase
 {
   public KmlHandler kmlData;

  public LocationReplay(Object listener, ContextWrapper ctx)
   {
     super(listener, ctx);
   }

  @Override
  public final boolean start()
   {
     // The handler's fields are reset by hand before parsing, and kmlData points at it even when
     // parsing fails or start() returns early for a running replay.
     KmlHandler handler = new KmlHandler();
    handler.inCoordinates = false;
     handler.inPlacemark = false;
     handler.inAccuracy = false;
     handler.accuracy = 0.0F;
     handler.locations = new Vector<Location>();
     handler.text = new String();
     kmlData = handler;
     Object client = listener;
     String path = filePath;
     boolean ok = false;

     if (path != null)
     {
       try
      {
         SAXParserFactory factory = SAXParserFactory.newInstance();
         SAXParser saxParser = factory.newSAXParser();
         // Any of the four caught failures leaves ok false, so the listener gets GENERIC_ERROR and
         // start() returns false.
         saxParser.parse(new File(path), handler);
         ok = true;
       }
       catch (SAXException ex)
      {
        Log.alwaysError(KmlHandler.class.getName(), "Unable to get a parser instance for KML file or XML structure problem! " + ex.getMessage());
       }
       catch (ParserConfigurationException ex)
      {
         Log.alwaysError(KmlHandler.class.getName(), "Unable to get a parser instance for KML file, indeed! " + ex.getMessage());
       }
       catch (FactoryConfigurationError ex)
      {
        Log.alwaysError(KmlHandler.class.getName(), "Unable to get an XML parser: " + ex.getMessage());
       }
       catch (IOException ex)
      {
        Log.alwaysError(KmlHandler.class.getName(), "Error while reading KML file: " + ex.getMessage());
       }

       if (!ok)
       {
        ((INAOLocationClient)client).onError(NAOERRORCODE.GENERIC_ERROR, "ERROR : cannot read KML file");
         Log.alwaysError(LocationReplay.class.getName(), "ERROR : cannot read KML file");
         return false;
       }
     }
     else
     {
       Log.alwaysError(KmlHandler.class.getName(), "Error : null file name");
      ((INAOLocationClient)client).onError(NAOERRORCODE.GENERIC_ERROR, "ERROR : cannot read KML file");
       Log.alwaysError(LocationReplay.class.getName(), "ERROR : cannot read KML file");
       return false;
     }

    // The running check comes after parsing, so a busy replay still reads the file before refusing
    // to start.
    if (!running)
     {
       position = 0;
       timer = new Timer();
       timer.scheduleAtFixedRate(new LocationTimerTask(), 1000L, 1000L);
       running = true;
       Log.restricted(LocationReplay.class.getName(), "Replay of file " + path + " has started");
       return true;
     }
     else
     {
      ((INAOLocationClient)client).onError(NAOERRORCODE.GENERIC_ERROR, "ERROR : cannot start replay (object already in use)");
       Log.alwaysError(LocationReplay.class.getName(), "ERROR : cannot start replay (object already in use)");
       return false;
     }
   }

  @Override
  public final void stop()
   {
     if (timer != null)
     {
       timer.cancel();
     }

    if (listener != null)
     {
       ((INAOLocationClient) listener).onStatusChanged(TNAOFIXSTATUS.NAO_FIX_UNAVAILABLE);
     }

     running = false;
     position = -1;
     kmlData = null;
   }

  public final class LocationTimerTask extends TimerTask
 {
  @Override
  public final void run()
   {
    // Runs on every pass through index 0, so NAO_FIX_AVAILABLE is sent again after each wrap as
    // well as on the first tick.
    if (position == 0) {
      if (listener != null) {
        ((INAOLocationClient) listener).onStatusChanged(TNAOFIXSTATUS.NAO_FIX_AVAILABLE);
      }
    }

    int i = position;
     if (i >= 0)
     {
       // Local copy, so a stop() on another thread that sets kmlData to null cannot clear it
       // partway through; a null snapshot skips the tick without stopping.
       KmlHandler snapshot = kmlData;
       if (snapshot == null)
       {
         return;
       }
       Vector locations = snapshot.locations;
       if (i < (locations == null ? 0 : locations.size()))
       {
         if (listener != null)
         {
           KmlHandler data = snapshot;
           // Only here does position advance, so with no listener the tick returns without moving
           // on.
           int current = position++;
           Vector currentLocations = data.locations;
           Location location;
           if (current >= 0 && currentLocations != null && current < currentLocations.size())
           {
             location = (Location) currentLocations.get(current);
           }
           else
           {
             location = null;
           }
          // The stored Location is stamped in place, so each loop overwrites the time on the same
          // object.
          location.setTime(System.currentTimeMillis());
          Log.restricted("Nao location", "(lat,lon,alt) = " + location.getLatitude() + " , " + location.getLongitude() + " , " + location.getAltitude());
          // The constructor takes longitude before latitude, the reverse of the log line above.
          LocationFix fix = new LocationFix(location.getTime(), location.getLongitude(), location.getLatitude(), location.getAltitude(), location.getAccuracy(), location.getBearing(), location.getSpeed(), true, true);

          ((INAOLocationClient)listener).onNewLocation(fix);
         }
         return;
       }
     }

     if (position >= 0)
     {
       // At or past the end: with 3 points, the ticks at 1, 2 and 3 s send them, the 4 s tick
       // resets to 0 and sends nothing, and the 5 s tick reports the fix available and sends the
       // first point again.
       position = 0;
       return;
     }

    // Reached only with a negative position, as after stop(); the final stop() call cancels the
    // timer.
    if (listener != null)
     {
       ((INAOLocationClient) listener).onStatusChanged(TNAOFIXSTATUS.NAO_FIX_UNAVAILABLE);
     }

     stop();
   }
 }

  @Override
  public final String getFileName() {
    return "nao.kml";
  }
}
