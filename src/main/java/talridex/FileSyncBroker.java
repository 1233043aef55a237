/*
 * Implements the SDK sync broker on top of HttpHelper. Downloads report the raw HTTP status code,
 * and size queries are delegated directly. sendFile flattens the control headers into an
 * alternating key/value list. It then uploads either the named file or a zip archive of the named
 * directory through uploadFile. uploadFile deletes the local file it sent once the server accepts
 * it.
 */
package talridex;

import com.telmeno.helpers.FileHelper;
import com.telmeno.helpers.HttpHelper;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.ISynchroBroker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipOutputStream;

import okhttp3.Response;

import util.ByteHelper;

public final class FileSyncBroker extends ISynchroBroker {

    public final String TAG = FileSyncBroker.class.getSimpleName();
    public final HttpHelper httpHelper;

    public FileSyncBroker(HttpHelper httpHelper) {
        this.httpHelper = httpHelper;
    }

    /**
     * controls must contain only Strings, because it is copied into a String[] that is passed to
     * the helper. Try-with-resources closes the response on every path.
     */
    public final boolean uploadFile(String filename, String url, ArrayList controls) {
        String[] rep = (String[])controls.toArray(new String[controls.size()]);
        try (Response httpResponse = httpHelper.uploadFile(filename, url, rep)) {
        String responseExplain = httpResponse.message();
        if (HttpHelper.checkHttpResponse(httpResponse)) {
            try {
                // The upload has already succeeded at this point, so a failed or throwing delete
                // only logs and still returns true.
                if(FileHelper.delete(filename)) {
                 return true;
                } else {
                    Log.alwaysWarn(TAG, new StringBuilder().append("Cannot delete file: ").append(filename).toString());
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            return true;
        } else {
            Log.alwaysWarn(TAG, new StringBuilder().append("Upload to S3: fails ").append(filename).append(" - ").append(responseExplain).toString());
            return false;
        }
        }
    }

    @Override
    public final int getFile(String srcPath, String dstPath) {
        // An empty timestamp asks for the file without a modification condition.
        return getFileIfModified(srcPath, dstPath, "");
    }

    @Override
    public final int getFileIfModified(String srcPath, String dstPath, String timestamp) {
        // Returns 0 when the helper gives no response; otherwise it returns the status code, read
        // before the response is closed.
        Response httpResponse = httpHelper.downloadFile(srcPath, dstPath, timestamp);
        
        int value = 0;
        if(httpResponse != null) {
          value = httpResponse.code();
        }

        if(httpResponse != null) {
            httpResponse.close();
        }

        return value;
    }

    @Override
    public final long getFileSize(String url) {
        return httpHelper.getFileSize(url);
    }

    @Override
    public final boolean sendFile(String prefixedFileName, String url, HashMap controlHeaders) {
        // Built as key1, value1, key2, value2 and so on, in the map's iteration order.
        ArrayList uploadParams = new ArrayList();
        String paramsToPrint = "";

        // create array of params based on hashmap
        for (Map.Entry<String, String> entry : ((HashMap<String, String>)controlHeaders).entrySet()) {
            uploadParams.add(entry.getKey());
            uploadParams.add(entry.getValue());
            paramsToPrint = new StringBuilder().append(paramsToPrint).append("Params: ").append(entry.getKey()).append(" - ").append(entry.getValue()).append('\n').toString();
        }

        // if the provided filename is not a folder path => send file
        File fileCandidate = new File(prefixedFileName);
        // A plain file is sent as is. A missing path, or anything that is neither a file nor a
        // directory, returns false.
        if (fileCandidate.exists() && fileCandidate.isFile()) {
            return uploadFile(prefixedFileName, url, uploadParams);
        } else if (!fileCandidate.exists() || !fileCandidate.isDirectory()) {
            return false; // sending nothing here
        }

        // if the provided name is a directory, zip it and send the archive
        String zipFullPath = prefixedFileName + ".zip";
        // The upload happens only after this block, once both streams are closed and the zip is
        // finished.
        try (FileOutputStream fos = new FileOutputStream(zipFullPath);
             ZipOutputStream zipOut = new ZipOutputStream(fos)) {
            ByteHelper.zipFolder("", prefixedFileName, zipOut);
        } catch (Exception e) {
            e.printStackTrace();
            // A null path marks a failed zip, so the next check returns false instead of uploading
            // a partial archive.
            zipFullPath = null;
        }

        if (zipFullPath == null) {
            Log.alwaysError(TAG, "Unable to find file to send");
            return false;
        } 

        return uploadFile(zipFullPath, url, uploadParams);
    }
}
