// Stand-in for the File keyword object (B4A runtime), written for this project from its callers; not the original.
package anywheresoftware.b4a.objects.streams;

import android.content.res.AssetManager;
import android.os.Environment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Files by folder and name. The folder "AssetsDir" (getDirAssets) stands for the app's assets,
 * read through the AssetManager; assets cannot be written.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    /** The app's private files folder. */
    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    /** The external storage root; created when missing. */
    @SuppressWarnings("deprecation")
    public static String getDirRootExternal() {
        java.io.File root = Environment.getExternalStorageDirectory();
        if (!root.exists())
            root.mkdirs();
        return root.toString();
    }

    private static AssetManager assets() {
        return BA.applicationContext.getAssets();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    /** For assets: whether the asset's folder lists the name. */
    public static boolean Exists(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir)) {
            int slash = fileName.lastIndexOf('/');
            String folder = slash < 0 ? "" : fileName.substring(0, slash);
            String name = fileName.substring(slash + 1);
            String[] names = assets().list(folder);
            if (names != null)
                for (String n : names)
                    if (n.equals(name))
                        return true;
            return false;
        }
        return new java.io.File(dir, fileName).exists();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    /** Creates the folder (and missing parents) inside parent. */
    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static boolean IsDirectory(String dir, String fileName) throws IOException {
        if (ASSETS.equals(dir)) {
            String[] names = assets().list(fileName);
            return names != null && names.length > 0;
        }
        return new java.io.File(dir, fileName).isDirectory();
    }

    /** The names in the folder; an uninitialized list when the folder cannot be listed. */
    public static List ListFiles(String dir) throws IOException {
        List list = new List();
        String[] names = ASSETS.equals(dir) ? assets().list("") : new java.io.File(dir).list();
        if (names == null)
            return list;
        list.Initialize();
        for (String name : names)
            list.Add(name);
        return list;
    }

    public static InputStreamWrapper OpenInput(String dir, String fileName) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(ASSETS.equals(dir) ? assets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName)));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws IOException {
        if (ASSETS.equals(dir))
            throw new FileNotFoundException("Assets cannot be written: " + fileName);
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(new java.io.File(dir, fileName), append));
        return out;
    }

    /** Copies a file; the target is replaced. */
    public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
        try (InputStream in = OpenInput(dirSource, fileSource).getObject();
                OutputStream out = OpenOutput(dirTarget, fileTarget, false).getObject()) {
            copy(in, out);
        }
    }

    /** Copies everything the input stream holds into the output stream, then closes the input stream. */
    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        try (InputStream input = in) {
            copy(input, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0)
            out.write(buffer, 0, count);
    }

    /** Holds an input stream. */
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {

        /** Reads length bytes of the array from offset. */
        public void InitializeFromBytesArray(byte[] buffer, int offset, int length) {
            setObject(new ByteArrayInputStream(buffer, offset, length));
        }
    }

    /** Holds an output stream. */
    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {

        /** Writes into a growing byte array of the given initial size. */
        public void InitializeToBytesArray(int startSize) {
            setObject(new ByteArrayOutputStream(startSize));
        }

        /** The bytes written so far (a stream from InitializeToBytesArray). */
        public byte[] ToBytesArray() {
            return ((ByteArrayOutputStream) getObject()).toByteArray();
        }

        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
