/*
 * Copies files bundled in the app's assets into the file system, and also handles plain file
 * copies, directory creation and cleanup of copied asset folders. Each instance holds the
 * AssetManager taken from the context given to its constructor. copyAssetAllDirectories walks the
 * asset tree recursively, creating each directory with createDirectory and copying each leaf with
 * the two-argument copyAssetFile. copyAssetDirectory copies only the direct entries of one asset
 * folder. Every copy streams through a 2000-byte buffer, and failures are logged instead of
 * thrown, so only the two-argument copyAssetFile and forceAssetsOverwrite report an outcome to the
 * caller.
 */
package com.telmeno.helpers;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.os.Environment;

import app.ble.ui.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetCopier
{
    /**
     * Root of external storage with a trailing slash, computed once when the class is loaded.
     */
    public static final String SDCARD_PATH = Environment.getExternalStorageDirectory().toString() + "/";
    
    /**
     * Null when the constructor got a null context; every instance method except
     * forceAssetsOverwrite checks this and returns early.
     */
    public final AssetManager assetManager;
    
    public AssetCopier(final ContextWrapper context)
    {
        if (context == null)
        {
            assetManager = null;
            Log.alwaysError(getClass().getName(), "null reference in AssetCopier constructor");
        }
        else
            assetManager = context.getAssets();
    }
    
    /**
     * Swallows the IOException from close, so that after a failed copy the second stream still
     * gets closed.
     */
    private static void closeQuietly(final Closeable stream)
    {
        try
        {
            stream.close();
        }
        catch (IOException e)
        {
        }
    }
    
    
    
    /**
     * Copies one file byte for byte, overwriting dstFile. Errors are logged and not thrown, so the
     * caller cannot tell whether the copy succeeded.
     */
    public static void copyFile(final String srcFile, final String dstFile)
    {
        InputStream in;
        try
        {
            in = new FileInputStream(srcFile);
        }
        catch (IOException e)
        {
            Log.alwaysError("com.telmeno.helpers.AssetCopier", "ERROR in copyFile: " + e.toString());
            return;
        }
        
        OutputStream out;
        try
        {
            out = new FileOutputStream(dstFile);
        }
        catch (Exception e)
        {
            Log.alwaysError("com.telmeno.helpers.AssetCopier", "ERROR in copyFile: " + e.toString());
            // The input stream is already open at this point and must be closed here, because the
            // method returns before the copy loop.
            try
            {
                in.close();
            }
            catch (IOException exc)
            {
            }
            return;
        }
        
        // Transfer bytes from in to out
        byte[] buf = new byte[2000];
        int num_bytes_read;
        try
        {
            // read returns -1 at end of file, which ends the loop; each pass writes only the bytes
            // actually read into the buffer.
            while ((num_bytes_read = in.read(buf)) > 0)
                out.write(buf, 0, num_bytes_read);
            in.close();
            out.close();
        }
        catch (IOException e)
        {
            Log.alwaysError("com.telmeno.helpers.AssetCopier", "ERROR in copyFile: " + e.toString());
            closeQuietly(in);
            closeQuietly(out);
        }
    }
    
    /**
     * Creates the whole missing path via mkdirs; the boolean result is ignored, so an existing or
     * uncreatable directory is not reported.
     */
    public static void createDirectory(final String dir)
    {
        Log.restricted("com.telmeno.helpers.AssetCopier", "creating directory : " + dir);

        try
        {
            File dirFile = new File(dir);
            dirFile.mkdirs();
        }
        catch (Exception e)
        {
            Log.alwaysError("com.telmeno.helpers.AssetCopier", "ERROR : " + e.toString() + "\n");
        }
    }

    /**
     * Deletes the files directly inside assetDir, then assetDir, then dirToDelete. Contents must
     * go first because File.delete removes only empty directories; for the same reason dirToDelete
     * is removed only if nothing else is left in it. Each failure is logged, not thrown.
     */
    public static void deleteAllAssetsFromSDCard(File dirToDelete, File assetDir)
    {
        try
        {
            if (assetDir != null && assetDir.exists())
            {
                if (assetDir.isDirectory())
                {
                    String[] children = assetDir.list();

                    // Only one level is cleared, so a non-empty subdirectory of assetDir makes the
                    // later assetDir.delete fail.
                    for (String child : children)
                    {
                        File assetFile = new File(assetDir.getCanonicalPath() + "/" + child);

                        boolean fileDeleted = assetFile.delete();

                        if (!fileDeleted)
                        {
                            Log.restricted(AssetCopier.class.getName(), "Error deleting file in " + assetDir.getCanonicalPath());
                        }
                    }
                }

                boolean assetDeleted = assetDir.delete();

                if (!assetDeleted)
                {
                    Log.restricted(AssetCopier.class.getName(), "Error deleting " + assetDir.getCanonicalPath());
                }
            }

            boolean dirDeleted = dirToDelete.delete();

            if (!dirDeleted)
            {
                Log.restricted(AssetCopier.class.getName(), "Error deleting " + dirToDelete.getCanonicalPath() + " (directory is probably not empty)");
            }

        }
        catch (Exception e)
        {
            Log.restricted(AssetCopier.class.getName(), "Error managing data: "  + e.getMessage());
        }
    }
    
    /**
     * Recursively mirrors an asset tree under dest. AssetManager.list returns an empty array for a
     * file entry, so that case is copied as a file. Example: with dir "" at level 0, the root
     * entry "data" recurses as "data" at level 1, its child "a.txt" recurses as "data/a.txt" at
     * level 2, and that leaf is written to dest/data/a.txt.
     */
    public void copyAssetAllDirectories(final String dir, final String dest, final boolean force, final int level)
    {
        if (assetManager == null)
            return;
        
        try
        {
            String[] list = assetManager.list(dir);
            
            if (list.length == 0)
            {
                // Existing files are kept unless force is set, so repeated runs copy only what is
                // missing.
                if (!(new File(dest, dir)).exists() || force)
                {
                    Log.alwaysWarn(this.getClass().getName(), "copyAssetFile : " + dir);
                    copyAssetFile(dir, dest);
                }
            }
            else
            {
                createDirectory(dest + "/" + dir);
                
                for (int i = 0; i < list.length; i++)
                {
                    // Entries named webkit, images or sounds, and any name containing ".jar", are
                    // skipped together with everything below them.
                    if (!(list[i].equals("webkit") ||
                          list[i].equals("images") ||
                          list[i].equals("sounds") ||
                          list[i].contains(".jar")))
                    {
                        Log.alwaysWarn(this.getClass().getName(), "copyAssetDirectory : " + dir + "/" + list[i]);
                        // At level 0 the child name is used without the parent prefix, so the root
                        // listing's entries become top-level asset paths; from level 1 on, the
                        // parent path is prepended.
                        copyAssetAllDirectories((level >= 1 ? dir + "/" : "") + list[i], dest, force, level + 1);
                    }
                }
            }
        }
        catch (IOException e)
        {
            Log.alwaysError(this.getClass().getName(), "ERROR in copyAssetDirectory : " + e.toString());
        }
    }



    /**
     * Copies the direct entries of one asset folder into dest/dir, which is created first. It does
     * not recurse, and existing files are skipped unless force is set.
     */
    public void copyAssetDirectory(final String dir, final String dest, final boolean force)
    {
        if (assetManager == null)
            return;
        
        String fileSystemDirectory = dest + "/" + dir;
        createDirectory(fileSystemDirectory);
        try
        {
            final String[] list = assetManager.list(dir);
            
            for (int i = 0; i < list.length; i++)
            {
                if ((new File(fileSystemDirectory, list[i]).exists() == false) || force)
                    copyAssetFile(list[i], dir, fileSystemDirectory);
            }
        }
        catch (IOException e)
        {
            Log.alwaysError(this.getClass().getName(), "ERROR in copyAssetDirectory : " + e.toString());
        }
    }
    
    
    
    /**
     * Opens srcDir/srcFilename, or just srcFilename when srcDir is empty, and writes it to
     * dstDir/srcFilename, so the source folder is not repeated in the output path. dstDir must
     * already exist.
     */
    public void copyAssetFile(final String srcFilename,
                              final String srcDir,
                              final String dstDir)
    {
        if (assetManager == null)
            return;
        
        InputStream in = null;
        
        String quallifiedFileName = srcFilename;
        if (srcDir.length() > 0)
            quallifiedFileName = StringUtils.concat(srcDir, "/", srcFilename);
        
        try
        {
            in = assetManager.open(quallifiedFileName);
        }
        catch (IOException e)
        {
            Log.restricted(getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
            return;
        }
        
        OutputStream out;
        try
        {
            out = new FileOutputStream(dstDir + "/" + srcFilename);
        }
        catch (Exception e)
        {
            Log.restricted(getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
            try
            {
                in.close();
            }
            catch (IOException exc)
            {
            }
            return;
        }
        
        // Transfer bytes from in to out
        byte[] buf = new byte[2000];
        int num_bytes_read;
        try
        {
            while ((num_bytes_read = in.read(buf)) > 0)
                out.write(buf, 0, num_bytes_read);
            in.close();
            out.close();
        }
        catch (IOException e)
        {
            Log.restricted(getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
            closeQuietly(in);
            closeQuietly(out);
        }
    }
    
    
    
    /**
     * Returns true only when the asset force_asset_overwrite.json can be opened; its content is
     * never read, so the file's presence alone is the signal. A failing close is logged but still
     * yields true.
     */
    public boolean forceAssetsOverwrite()
    {
        InputStream in = null;
        
        try
        {
            in = assetManager.open("force_asset_overwrite.json");
        }
        catch (IOException e)
        {
            Log.alwaysError(getClass().getName(), "ERROR in forceAssetsOverwrite(): " + e.toString());
            return false;
        }
        
        try
        {
            in.close();
        }
        catch (IOException e)
        {
            Log.alwaysError(getClass().getName(), "ERROR in forceAssetsOverwrite(): " + e.toString());
        }
        return true;
    }
    
    
    
    /**
     * Copies an asset to dir/filename and returns true only after every byte is written and both
     * streams are closed. Because filename may contain subfolders, as in the recursive walk, the
     * matching directories under dir must already exist.
     */
    public boolean copyAssetFile(final String filename, final String dir)
    {
        if (assetManager == null)
            return false;
        
        InputStream in = null;
        try
        {
            in = assetManager.open(filename);
        }
        catch (IOException e)
        {
            Log.restricted(getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
            return false;
        }
        
        OutputStream out;
        
        try
        {
            out = new FileOutputStream(dir + "/" + filename);
        }
        catch (Exception e)
        {
            Log.restricted(getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
            try
            {
                in.close();
            }
            catch (IOException exc)
            {
            }
            return false;
        }
        
        // Transfer bytes from in to out
        byte[] buf = new byte[2000];
        int num_bytes_read;
        try
        {
            while ((num_bytes_read = in.read(buf)) > 0)
                out.write(buf, 0, num_bytes_read);
            in.close();
            out.close();
            return true;
        }
        catch (IOException e)
        {
            Log.alwaysError(getClass().getName(), "ERROR in copyAssetFile(): " + e.toString());
            closeQuietly(in);
            closeQuietly(out);
            return false;
        }
    }
    
    
}
