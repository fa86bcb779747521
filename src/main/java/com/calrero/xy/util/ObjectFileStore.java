/*
 * Persists Java-serialized objects as files named by key under a directory on external storage.
 * saveObject writes to key.tmp first and, only on success, deletes the old entry and renames the
 * temp file into place, so a failed write leaves the previous file intact. loadObject reads the
 * file through an ObjectInputStream that rejects classes outside a fixed set of packages, then
 * casts the result to the requested type. Both methods print stack traces instead of throwing, and
 * loadObject returns null on any error.
 */
package com.calrero.xy.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;

public class ObjectFileStore {

    /**
     * Built once from the external storage path when the class loads.
     */
    public static File storageDir = new File(
            Environment.getExternalStorageDirectory() + "/lpyh/server_object/");

    /**
     * 获取key对应的存储文件
     */
    public static File fileFor(String key) {
        // The key is used verbatim as a relative path, so a key containing slashes points into a
        // subdirectory.
        File file = new File(storageDir, "/" + key);
        return file;
    }

    public static void saveObject(Object object, String key) {
        storageDir.mkdirs();
        File tmp = fileFor(key + ".tmp");
        boolean saved = false;
        
        ObjectOutputStream  os = null;
        try {
            os = new ObjectOutputStream(new FileOutputStream(tmp));
            os.writeObject(object);
            os.flush();
            saved = true;
            System.out.println("序列化成功。。。。。");
        } catch (IOException e) {
            System.out.println("序列化失败。。。。。");
            e.printStackTrace();
        }finally{
            if(os!=null){
                try {
                    os.close();
                } catch (IOException e) {
                    // A failed close marks the save as failed, since buffered data may not have
                    // reached the file.
                    saved = false;
                    e.printStackTrace();
                }
            }
        }
        if (saved) {
            // Removes whatever sits under the key, file or directory, before renaming the temp
            // file to that name.
            deleteRecursively(fileFor(key));
            tmp.renameTo(fileFor(key));
        } else {
            tmp.delete();
        }
        
    }

    public static <T> T loadObject(String key, Class<T> clazz) {
        T t = null;
        ObjectInputStream ois = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(fileFor(key));
            ois = new ObjectInputStream(fis) {
                // Only the app's own classes and the java.lang and java.util ones they hold are read.
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Array classes, whose names start with '[', also fail this check, so a stream
                    // containing an array throws InvalidClassException.
                    if (!desc.getName().matches("(com\\.calrero|java\\.lang|java\\.util)\\.[\\w.$]+")) {
                        throw new InvalidClassException(desc.getName(), "not allowed here");
                    }
                    return super.resolveClass(desc);
                }
            };
            try {
                clazz.newInstance();
            } catch (Exception ignored) {
            }
            // clazz.cast throws ClassCastException for a different type; it is caught below, so
            // null is returned.
            t = clazz.cast(ois.readObject());
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            // Closing ois also closes fis. fis is closed directly only when the ObjectInputStream
            // was never created, for example when reading its header failed.
            if(ois!=null){
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return t;
    }

    /**
     * Deletes a file, or a directory after deleting its contents depth-first; a path that does not
     * exist is ignored.
     */
    public static void deleteRecursively(File directory) {
        if (directory.exists()) {
            if (directory.isFile()) {
                directory.delete();
            } else if (directory.isDirectory()) {
                File[] files = directory.listFiles();
                if (files == null || files.length == 0) {
                    directory.delete();
                    return;
                }
                for (File file : files) {
                    deleteRecursively(file);
                }
                directory.delete();
            }
        }
    }

}
