/*
 * Provides static file-system utilities for reading, writing, appending, copying, moving,
 * renaming, listing and deleting files and folders, plus a file-name filter. Most operations rest
 * on a few primitives: copyFile and copyDirectory do the byte copying, delete removes trees
 * depth-first, and move and rename are a copy followed by deleting the source. Listing helpers
 * return absolute paths, and getSubfolderPaths feeds the helpers that look one level below a
 * starting folder. An instance acts as a FilenameFilter holding a suffix; getFilesByExtension and
 * getPathsByExtension create one to select files by extension.
 */
package com.telmeno.helpers;

import strings.StringLogFormatter;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileHelper implements FilenameFilter 
{
    /**
     * Suffix matched by accept with a case-sensitive endsWith.
     */
    public final String extension;

    public FileHelper(final String extension)
    {
        this.extension = extension;
    }
    
    /**
     * A missing file is created through writeStringAsFile, which also creates its parent folders.
     * An existing file is opened in append mode and the text is added without a trailing newline,
     * encoded with the platform default charset.
     */
    public static void addStringToFile(final String stringToAppend, final String filePath) throws IOException
    {
    	if (!exist(filePath))
    		writeStringAsFile(stringToAppend, filePath);
    	else
    	{
	    	final File           logFile      = new File(filePath);
	    	final FileOutputStream fOut = new FileOutputStream(logFile, true);
	    	final OutputStreamWriter osw  = new OutputStreamWriter(fOut);
	    	osw.append(stringToAppend);
	        osw.flush();
	        osw.close();
    	}
    }

    /**
     * Appends message followed by the platform line separator from newLine; the finally block
     * closes the writer even if writing fails, ignoring a close error.
     */
    public static void append(final String filepath, String message) throws IOException {
        BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(new FileWriter(filepath, true));
            writer.write(message);
            writer.newLine();
            writer.flush();
        } finally {
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException e) {
                }
        }
    }

    /**
     * Merges src into dest recursively: files already in dest are overwritten, and files only in
     * dest are kept. mkdir creates only the last level, so dest's parent must exist.
     */
    public static void copyDirectory(final File src, final File dest) throws IOException
    {
        if (!dest.exists())
            dest.mkdir();
        
        for (final File srcFile : src.listFiles())
        {
            final String fname = srcFile.getName();
            final File desFile = new File(dest, fname);
            
            if (srcFile.isDirectory())
                copyDirectory(srcFile, desFile);
            else
                copyFile(srcFile, desFile);
        }
    }

    public static void copyDirectory(final String srcDir, final String destDir) throws IOException
    {
        final File src = new File(srcDir);
        final File dest = new File(destDir);
        copyDirectory(src, dest);
    }
    
    /**
     * Returns without error when srcFile is missing. FileOutputStream truncates an existing
     * destFile, so the result is an exact copy, not an append.
     */
    public static void copyFile(final File srcFile, final File destFile) throws IOException
    {
        if (!srcFile.exists())
            return;
        if (!destFile.exists())
            destFile.createNewFile();
        
        InputStream in = null;
        OutputStream out = null;
        
        try
        {
            in = new FileInputStream(srcFile);
            out = new FileOutputStream(destFile);
            
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0)
                out.write(buffer, 0, length);
        }
        finally
        {
            if (in != null)
                in.close();
            if (out != null)
                out.close();
        }
    }
    
    public static void copyFile(final String srcFileName, final String destFileName) throws Exception
    {
        final File orig = new File(srcFileName);
        final File dest = new File(destFileName);
        copyFile(orig, dest);
    }
    
    /**
     * Deletes children depth-first so every directory is empty by the time its own delete runs.
     * The return value reflects only the top-level delete; failures on children are ignored.
     */
    public static boolean delete(File fileOrDirectory) throws IOException
    {
        if (fileOrDirectory.isDirectory())
        {
            final File[] files = fileOrDirectory.listFiles();
            if (files != null)
            {
                for (final File child : files)
                    delete(child);
            }
        }
        return fileOrDirectory.delete();
    }

    public static boolean delete(final String fileToDelete) throws Exception
    {
        final File file = new File(fileToDelete);
        return delete(file);
    }
    
    /**
     * Removes empty directories bottom-up and leaves files alone; a plain file passed in is
     * ignored.
     */
    public static void deleteAllEmptyFolders(final File folder) 
    {
        if (folder.isDirectory())
        {
            final File[] files = folder.listFiles();
            
            if (files.length != 0) 
            {
                for (final File f : files)
                    deleteAllEmptyFolders(f);
                
                // The folder is listed again after recursing, so a folder that became empty
                // because its child folders were removed is deleted too. Example: a/b/ with
                // nothing in b removes b and then a.
                if (folder.listFiles().length == 0)
                    folder.delete();
            } 
            else 
                folder.delete();
        }
    }

    /**
     * Same cleanup as deleteAllEmptyFolders, applied to each child so the root folder itself is
     * kept even when it ends up empty.
     */
    public static void deleteAllEmptyFoldersExceptRoot(final File folder) 
    {
        if (!folder.exists() || !folder.isDirectory())
            return;
        
        final File[] files = folder.listFiles();
        for (final File f : files)
            deleteAllEmptyFolders(f);
    }

    public static boolean exist(final String fullFileName)
    {
        final File file = new File(fullFileName);
        return file.exists();
    }
        
    /**
     * String.matches must match the whole name, so regex ".*\\.log" selects "a.log" but not
     * "a.log.1". Only direct children are checked, and a missing folder yields an empty list.
     */
    public static ArrayList<String> filterByName(final String folderToSearch, final String regex)
    {
        final ArrayList<String> result = new ArrayList<String>();
        final File folder = new File(folderToSearch);
        if (folder.exists())
        {
            for (File child : folder.listFiles())
            {
                if (child.getName().matches(regex))
                    result.add(child.getAbsolutePath());
            }
        }
            
        return result;
    }

    /**
     * Returns null when the file is missing. Otherwise the file is read into an array sized to its
     * length cast to int, and then the file is deleted whether or not the read succeeded. On a
     * read error the stack trace is printed and the array is still returned.
     */
    public static byte[] getDataFromFile(final String filePath)
    {
        final File f = new File(filePath);
        
        if (!f.exists())
            return null;
        
        final byte[] b = new byte[(int) f.length()];
        
        try 
        {
            final DataInputStream in = new DataInputStream(new FileInputStream(f));
            try
            {
                in.readFully(b);
            }
            finally
            {
                in.close();
            }
        }
        catch (FileNotFoundException e) 
        {
            e.printStackTrace();
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        
        f.delete();
        
        return b;
    }
    
    /**
     * The last dot counts only if it comes after the last slash or backslash. Example:
     * "a/b.tar.gz" gives "gz", while "dir.v2/file" gives "", because the dot at index 3 is before
     * the slash at index 6.
     */
    public static String getFileExtension(final String file_name)
    {
        final int index_of_extension_sep = file_name.lastIndexOf('.');
        final int index_of_up_sep = file_name.lastIndexOf('/');
        final int index_of_down_sep = file_name.lastIndexOf('\\');
        
        if (index_of_extension_sep > Math.max(index_of_up_sep, index_of_down_sep))
            return file_name.substring(index_of_extension_sep + 1);
        else
            return "";
    }
    
    /**
     * Collects regular files at every depth, depth-first; directories themselves are not included,
     * and an unreadable folder whose listFiles is null contributes nothing.
     */
    public static List<File> getFileRecursively(final File f)
    {
        final List<File> fileList = new ArrayList<File>();
        final File[] list = f.listFiles();
        
        if (list != null)
        {
            for (final File file : list)
            {
                if (file.isDirectory())
                    fileList.addAll(getFileRecursively(file));
                else if (file.isFile())
                    fileList.add(file);
            }
        }
        
        return fileList;
    }

    public static File[] getFilesByExtension(final String fileExtension, final String folderPath)
    {
        // The filter suffix is built with StringLogFormatter.join from "." and the extension and
        // matched by accept. listFiles returns null when folderPath is not a readable directory.
        return (new File(folderPath)).listFiles(new FileHelper(StringLogFormatter.join(".", fileExtension)));
    }
    
    /**
     * Searches only the immediate subfolders of startingFolder, not the folder itself or deeper
     * levels. A file matches when its name contains fileName's part before the last dot, so
     * "report.xml" finds "report_old.txt".
     */
    public static ArrayList<String> getFilesByName(final String fileName, final String startingFolder)
    {
    	if(fileName==null || fileName.contentEquals(""))
    		return null;
    	
    	final ArrayList<String> result = new ArrayList<String>();
    	int extensionStartIndex = fileName.lastIndexOf(".");
    	final ArrayList<String> subfolders = getSubfolderPaths(startingFolder);
    	
    	for (final String folderPath : subfolders)
    	{
    		final File[] files = (new File(folderPath)).listFiles();
    		
    		for (File file_temp : files)
    		{
    			final String nameTemp =file_temp.getName();
    			
    			if(!nameTemp.contains(fileName.substring(0, extensionStartIndex)))
    				continue;
    			
    			result.add(file_temp.getAbsolutePath());
    		}
    	}
    	
		return result;
    }
    
    /**
     * Despite the name, adds absolute paths, and directories are included along with files.
     */
    public static ArrayList<String> getFilesName(final String folder)
    {
    	if(folder==null || folder.contentEquals(""))
    		return null;
    	
    	final ArrayList<String> result = new ArrayList<String>();
    		final File[] files = (new File(folder)).listFiles();
    		
    		for (File file_temp : files)
    		{
    			result.add(file_temp.getAbsolutePath());
    		}

		return result;
    }
    
    /**
     * Returns the absolute path of the parent directory of filePath.
     */
    public static String getFolderPath(final String filePath) 
    {
        return (new File(filePath)).getParentFile().getAbsolutePath();
    }

    public static String getNameFromPath(final String path)
	{
		if(path==null || path.contentEquals(""))
    		return null;
		
        return (new File(path)).getName();
	}
    
    public static ArrayList<String> getPathsByExtension(final String fileExtension, final String folderPath)
    {
        final ArrayList<String> paths = new ArrayList<String>();
        final File[] files = (new File(folderPath)).listFiles(new FileHelper(StringLogFormatter.join(".", fileExtension)));
        
        if (files != null)
        {
            for (File file : files)
                paths.add(file.getAbsolutePath());
        }
        
        return paths;
    }

    /**
     * Returns null when startingFolder is null or does not exist, and an empty list when it has no
     * entries. Paths are sorted by File's natural order, only direct child directories are kept,
     * and any named ".svn" in any letter case is skipped.
     */
    public  static ArrayList<String> getSubfolderPaths(final String startingFolder)
    {
    	if (startingFolder == null)
    		return null;

        final ArrayList<String> subfolderPaths = new ArrayList<String>();
        final File folder = new File(startingFolder);

        if (!folder.exists())
            return null;

        final File[] files = folder.listFiles();
        if (files != null && files.length > 0)
        {
            Arrays.sort(files);

            for (final File file : files)
            {
                if (file.isDirectory() && !file.getName().equalsIgnoreCase(".svn"))
                {
                    subfolderPaths.add(file.getAbsolutePath());
                }
            }
        }

        return subfolderPaths;        
    }
    
    /**
     * Gathers .xml files one level down only, from each subfolder returned by getSubfolderPaths;
     * XML files directly in startingFolder are not included.
     */
    public static ArrayList<String> getXMLPathsInSubFolders(final String startingFolder)
    {
        final ArrayList<String> result = new ArrayList<String>();
        final ArrayList<String> folders = getSubfolderPaths(startingFolder);
        
        for (final String path : folders)
            result.addAll(getPathsByExtension("xml", path));
        
        return result;
    }
    
    public static final void mkdir(final String entry) 
    {
        if (!(new File(entry)).exists()) 
            (new File(entry)).mkdirs();  
    }
    
    /**
     * Implemented as copy then delete, so for a directory every file is rewritten at the
     * destination before the source tree is removed; a missing source is ignored.
     */
    public static void move(final String source, final String destination) throws Exception
    {
        final File srcFile = new File(source);
        
        if (!srcFile.exists())
            return;
        
        final File desFile = new File(destination);
        
        if (!desFile.exists() && srcFile.isDirectory()) 
            desFile.mkdir();
        
        if (srcFile.isDirectory())  
            copyDirectory(srcFile, desFile); 
        else  
            copyFile(srcFile, desFile); 
        
        delete(srcFile);
    }
    
    /**
     * Lines are concatenated without line terminators. A line that is exactly one space gets an
     * extra space first, so the lines "a", " ", "b" give "a  b".
     */
    public static String readFileAsString(final String fullPathFileName) throws IOException 
    {
        final StringBuffer fileData = new StringBuffer();
        final BufferedReader reader = new BufferedReader(new FileReader(fullPathFileName));
        try
        {
        
        String line;
        
        while ((line = reader.readLine()) != null)  
        {  
            fileData.append(line.equalsIgnoreCase(" ") ? " " : line.equalsIgnoreCase("\n") ? "\n" : "");
            fileData.append(line);
        }
        
        }
        finally
        {
            reader.close();
        }
        return fileData.toString();
    }
    
    /**
     * Each line is followed by "\n", so CRLF endings become "\n" and the result ends with "\n"
     * even when the file does not. Decoding uses the platform default charset.
     */
    public static String readTextFileAsString(final String filePath) throws IOException 
    {
        final InputStream is = new FileInputStream(filePath);
        final BufferedReader br = new BufferedReader(new InputStreamReader(is));
        try
        {
        
        String line = br.readLine();
        final StringBuilder sb = new StringBuilder();
        
        while (line != null)
        {
            sb.append(line).append("\n");
            line = br.readLine();
        }
        
        return sb.toString();
        }
        finally
        {
            br.close();
        }
    }
    
    /**
     * Reads part of a file as text, with lengths counted in bytes and decoded with the platform
     * default charset. A negative size returns the last -size bytes, a positive size the first
     * size bytes, and zero the whole file. appendIfTruncated, when not null, is added before a
     * tail or after a head if the file had more data.
     */
    public static String readTextFileForSize(final File file, int sizeInBytes, final String appendIfTruncated) throws IOException
    {
        String result = "";
        
        InputStream is = new FileInputStream(file);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(is);
        
        try
        {
            final long fileSizeInBytes = file.length();
            
            // True when sizeInBytes is negative, or when it is zero and the file length is not
            // positive. Zero with a positive length falls to the else branch, which reads exactly
            // that many bytes.
            if (sizeInBytes <= 0 && ((fileSizeInBytes <= 0) || sizeInBytes != 0))
            {
                if (sizeInBytes < 0)
                {
                    // We want the specified number of last characters.
                    
                    byte[] buffer = null;
                    byte[] residualBuffer = null;
                    boolean truncated = false;
                    
                    while (true)
                    {
                        // After the first full chunk the swap leaves buffer null, so this flag is
                        // first set on the third pass, once at least two full chunks have been
                        // read.
                        if (buffer != null)
                            truncated = true; // We added data the last time through the loop, so the file is too big.
                        
                        // Read the file forwards buffer.length bytes at a time, keeping the previous full chunk in
                        // the residual buffer.
                        if (buffer == null)
                            buffer = new byte[-sizeInBytes];
                        
                        int numBytesRead = bufferedInputStream.read(buffer);
                        
                        if (numBytesRead != buffer.length)
                        {
                            if (residualBuffer == null && numBytesRead <= 0)
                                break; // Nothing was read at all.
                            
                            if (residualBuffer == null)
                            {
                                result = new String(buffer, 0, numBytesRead);
                                break;
                            }
                            
                            if (numBytesRead > 0)
                            {
                                // We only got enough characters to partially fill the buffer. Move the previous ones in
                                // the residual buffer left to make room for these.
                                System.arraycopy(residualBuffer, numBytesRead, residualBuffer, 0, residualBuffer.length - numBytesRead);
                                // Example with size -4 and the 6-byte file "abcdef": residual
                                // holds "abcd", then "ef" is read, the residual shifts left to
                                // "cdcd", and the new bytes are copied in to give "cdef", marked
                                // truncated.
                                System.arraycopy(buffer, 0, residualBuffer, residualBuffer.length - numBytesRead, numBytesRead);
                                truncated = true;
                            }
                            
                            // With size -4 and an 8-byte file, two full reads are followed by end
                            // of file, truncated is true, and the result is the suffix plus the
                            // second chunk. With a 4-byte file, truncated stays false and the
                            // chunk is returned alone.
                            if (appendIfTruncated != null && truncated)
                                result = appendIfTruncated + new String(residualBuffer, 0, residualBuffer.length);
                            else
                                result = new String(residualBuffer, 0, residualBuffer.length);
                            break;
                        }
                        
                        // The swap keeps the latest full chunk in residualBuffer and reuses the
                        // older array for the next read.
                        byte[] tmp = residualBuffer;
                        residualBuffer = buffer;
                        buffer = tmp;
                    }
                }
                else // sizeInBytes == 0 and the file size is unknown
                {
                    // We want the whole file.
                    final ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    
                    int numBytesRead;
                    do
                    {
                        // Reads in 1024-byte steps until a read comes up short, which includes the
                        // -1 returned at end of file.
                        numBytesRead = bufferedInputStream.read(buffer);
                        if (numBytesRead > 0)
                            byteOut.write(buffer, 0, numBytesRead);
                    }
                    while (numBytesRead == buffer.length);
                    
                    result = byteOut.toString();
                }
            }
            else // sizeInBytes > 0, or sizeInBytes == 0 with a known file size
            {
                // We want the specified number of characters from the start of the file, or all of them if the file
                // is smaller.
                
                // Use the whole file size if it is smaller than sizeInBytes or sizeInBytes is 0 and
                // use sizeInBytes otherwise.
                sizeInBytes = ((fileSizeInBytes > 0 && (sizeInBytes == 0 || fileSizeInBytes < sizeInBytes)) ? (int)fileSizeInBytes : sizeInBytes);
                
                // Add 1 byte so we can tell whether there is more to read.
                byte[] buffer = new byte[sizeInBytes + 1];
                
                int numBytesRead = bufferedInputStream.read(buffer);
                
                if (numBytesRead > 0)
                {
                    if (numBytesRead <= sizeInBytes)
                        result = new String(buffer, 0, numBytesRead);
                    else
                    {
                        if (appendIfTruncated != null)
                            result = (new String(buffer, 0, sizeInBytes)).concat(appendIfTruncated);
                        else
                            result = new String(buffer, 0, sizeInBytes);
                    }
                }
                // If numBytesRead is 0 or less, it means we didn't read anything.
            }
        }
        finally
        {
            bufferedInputStream.close();
            is.close();
        }
        
        return result;
    }
    
    /**
     * Copies the source to a sibling path named newName in the same parent folder, then deletes
     * the source; a missing source is ignored.
     */
    public static void rename(final String source, final String newName) throws Exception
    {
        final File srcFile = new File(source);
        
        if (!srcFile.exists())
            return;
        
        final String srcFolder = srcFile.getParent();
        
        if (srcFile.isDirectory())  
            copyDirectory(source, srcFolder + File.separator + newName);
        else  
            copyFile(source, srcFolder + File.separator + newName);
        
        delete(source);
    }
    
    public static void rmdir(final String folderName)
    {
        rmdir(folderName, true);
    }
    
    /**
     * Child directories are always removed with their contents; inclusive controls only whether
     * the top folder itself is deleted. A path that is not a directory is ignored.
     */
    public static void rmdir(final String folderName, boolean inclusive)
    {
        final File folder = new File(folderName);
        
        if (folder.isDirectory()) 
        {
            for (final File child : folder.listFiles()) 
            {
                if (child.isDirectory()) 
                    rmdir(child.getAbsolutePath());
                else 
                    child.delete();
            }
            
            if(inclusive)
                folder.delete();
        }
    }
    
    /**
     * Creates missing parent folders first, then overwrites the file with text, encoded in the
     * platform default charset.
     */
    public static void writeStringAsFile(final String text, final String fileName) throws IOException 
    {
        final File file = new File(fileName);
        File folder = new File(FileHelper.getFolderPath(fileName));
        
        if (!FileHelper.exist(folder.getAbsolutePath()))
            FileHelper.mkdir(folder.getAbsolutePath());
        
        final FileWriter out = new FileWriter(file);
        try
        {
            out.write(text);
        }
        finally
        {
            out.close();
        }
    }

    /**
     * Lets an instance serve as a filter for File.listFiles, accepting names that end with
     * extension.
     */
    @Override
    public boolean accept(final File dir, final String name) 
    {
        return name.endsWith(this.extension);
    }
}
