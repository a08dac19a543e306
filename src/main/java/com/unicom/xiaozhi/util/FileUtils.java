/*
 * Storage helpers that locate and size external and internal storage and build per-package
 * directories under the external root or a mounted non-removable volume. They look up files there,
 * falling back to other /mnt volumes, and measure, count, format and delete files and directory
 * trees. Paths are a storage root plus appPath, so MyApplication's instance must exist when the
 * class is first used. Hidden storage volume queries go through reflection, and each reflective
 * helper turns a failure into null or false instead of throwing.
 */
package com.unicom.xiaozhi.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import com.unicom.xiaozhi.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.text.DecimalFormat;

public class FileUtils {
    private FileUtils(){
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    //外部存储是否可用
    public static boolean isExternalMounted(){
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
    //获取外部目录
    public static String getExternalStoragePath() {
        // The path ends with a separator, which getAvailableSize relies on when it tests path
        // prefixes.
        return Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator;
    }
    //获取外部剩余容量
    public static long getExternalAvailableSize() {
        if (isExternalMounted())
        {
            StatFs fs = new StatFs(getExternalStoragePath());
            @SuppressWarnings("deprecation")
            long count = fs.getAvailableBlocks() - 4;
            @SuppressWarnings("deprecation")
            long totalSize = fs.getBlockSize() * count ;

            return totalSize ;
        }
        return 0 ;
    }
    /**
     * 获取剩余空间大小
     *
     * @param path
     * @return
     */
    public static long getAvailableSize(String path) {
        String sdcardDir;
        // A path under the external root is measured on that volume; any other path is measured on
        // the data partition, with the same four-block reserve as getExternalAvailableSize.
        if(path.startsWith(getExternalStoragePath())){
            sdcardDir = getExternalStoragePath();
        }else {
            sdcardDir = Environment.getDataDirectory().getAbsolutePath();
        }
        StatFs sf = new StatFs(sdcardDir);
        @SuppressWarnings("deprecation")
        long count = sf.getAvailableBlocks() - 4;
        @SuppressWarnings("deprecation")
        long totalSize = sf.getBlockSize() * count;
        return totalSize;
    }
    //获取内部存储路径
    public static String getInternalFilesPath(){
        return MyApplication.getInstance().getFilesDir().getAbsolutePath()+"/";
    }
    /*获取或创建图片目录*/
    public static String getOrCreateDir(String dir) {
        String path=null;
        try {
            // An empty or null dir falls back to a folder named default.
            if(TextUtils.isEmpty(dir)){//默认文件夹
                dir = "default" ;
            }
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            {   //外部存储可用
                // Yields <external root>/<package>/<dir> with no trailing separator; mkdirs
                // reports failure through its return value, so only a thrown exception reaches the
                // fallback below.
                path = Environment.getExternalStorageDirectory().getAbsolutePath()+appPath+dir ;
                File file = new File(path);
                try{
                    if(!file.exists()){
                        file.mkdirs() ;
                    }
                    return path ;
                }catch(Exception e){
                    // Fallback: rebuild the same relative path on the last mounted non-removable
                    // volume, or give null when there is none.
                    if (getNonRemovableVolumePath()!=null){
                        path = getNonRemovableVolumePath() + appPath + dir;//如果存在SDcard
                        file=new File(path);
                        if (!file.exists()){
                            file.mkdirs();
                        }
                    } else {
                        path = null;
                    }
                    e.printStackTrace();
                }

            }else if(getNonRemovableVolumePath()!=null){//如果存在SDcard
                path = getNonRemovableVolumePath()+appPath+dir ;//保存到SDcard中
                File file = new File(path);
                if(!file.exists()){
                    file.mkdirs() ;
                }
            }
        } catch (Exception e) {
            // Any other exception also yields null, so callers must handle a null path.
            path = null;
            e.printStackTrace();
        }
        return path ;
    }

    /**
     * 如果存在/mnt/sdcard2/DCIM或/mnt/sdcard2/Pictures认为是外置SD卡
     *
     * @return path
     */
    private static String findAlternatePicDir(String dir) {
        String path = "";
        File file = new File("/mnt");
        String[] names = file.list();
        String extSDCard = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        int i = 0;
        // An unreadable /mnt lists nothing.
        while (names != null && i < names.length) {
            // The primary external storage is skipped, since findFile already checks it.
            if (("/mnt/" + names[i]).equals(extSDCard)) {
                i = i + 1;
                continue;
            }
            // The first /mnt entry holding DCIM, dcim or Pictures wins; the returned path is that
            // entry plus appPath and dir, not the picture folder itself.
            if (new File("/mnt/" + names[i] + "/DCIM").exists()) {
                path = "/mnt/" + names[i] + appPath +dir;
                break;
            }
            if (new File("/mnt/" + names[i] + "/dcim").exists()) {
                path = "/mnt/" + names[i] +appPath+ dir;
                break;
            }
            file = new File("/mnt/" + names[i] + "/Pictures");
            if (file.exists()) {
                path = "/mnt/" + names[i] + appPath + dir;
                break;
            }
            i = i + 1;
        }
        // With no candidate, the internal files path is returned without appPath or dir appended.
        if ("".equals(path)) {
            path = getInternalFilesPath();
        }

        return path;
    }

    /**
     * 获取最后一个已挂载的不可移除存储卷路径
     *
     * @return path
     */
    public static String getNonRemovableVolumePath() {
        // Loops over every volume and keeps overwriting path, so the last mounted non-removable
        // volume wins; a volume whose state can't be read ends the loop early with whatever was
        // found before it.
        String path = null;
        try {
            //使用该方法需要导入MyApplication
            StorageManager sm = (StorageManager) MyApplication.getInstance().getApplicationContext()
                    .getSystemService(Context.STORAGE_SERVICE);
            if (sm == null) {
                return null;
            }
            //反射调用StorageManager 的getVolumeList方法
            Object[] volumes = getVolumeList(sm);
            if (volumes == null) {
                return null;
            }
            for (Object v : volumes) {
                // isRemovable returns false when its call fails, so such a volume is treated as
                // non-removable.
                boolean removable = isRemovable(v);
                if (!removable) {
                    String volumePath = getVolumePath(v);
                    String state = getVolumeState(volumePath, sm);
                    if (state==null){
                        return path;
                    }else if (state.equals(Environment.MEDIA_MOUNTED)){
                        path=volumePath;
                    }
                }
            }
        } catch (Exception e) {
            path = null;
        }
        return path;
    }
    //反射调用StorageManager 的getVolumeList方法
    private static Object[] getVolumeList(StorageManager storageManager){
        Object[] volumes = null;

        try{
            // getVolumeList is looked up by name as a public method of StorageManager and invoked
            // reflectively; any failure is printed and null is returned.
            Method method = StorageManager.class.getMethod("getVolumeList");
            method.setAccessible(true);
            volumes = (Object[])method.invoke(storageManager);

        }catch(Exception e){
            e.printStackTrace() ;
        }

        return volumes;
    }
    //反射调用StorageVolume 的isRemovable方法
    private static boolean isRemovable(Object volume){
        boolean removable = false;
        try {
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            removable = (Boolean)isRemovable.invoke(volume);

        } catch (Exception e) {
            e.printStackTrace() ;
        }
        return removable ;
    }
    //反射调用StorageVolume 的getPath方法
    private static String getVolumePath(Object volume){
        String path=null;
        try {
            Class<?> storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            Method getPath = storageVolumeClazz.getMethod("getPath");
            path= (String) getPath.invoke(volume);

        } catch (Exception e) {
            e.printStackTrace() ;
        }
        return  path;
    }
    //反射调用StorageManager getVolumeState方法
    private static String getVolumeState(String mountPoint, StorageManager storageManager) {
        String state;
        try {
            Method getVolumeState = StorageManager.class.getMethod("getVolumeState",
                    String.class);
            // A null result marks the lookup as failed, which getNonRemovableVolumePath treats as
            // a signal to stop.
            state = (String) getVolumeState.invoke(storageManager, mountPoint);
        } catch (Exception e) {
            state = null;
            e.printStackTrace();
        }
        return state;
    }




    /**
     * 查看文件是否存在
     * @param dir 包名所指定文件夹中
     * @param fileName 文件名
     * @return
     */
    public static String findFile(String dir,String fileName)
    {
        String path = "";

        // A non-empty dir gets a trailing slash so fileName joins onto it; null or empty means the
        // package folder itself.
        if(dir != null && !"".equals(dir)){
            dir = dir + "/";
        }else{
            dir = "" ;
        }

        String state = Environment.getExternalStorageState();

        String extendedPicDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                +appPath
                + dir;
        File file = null;
        String alternatePicDir = findAlternatePicDir(dir);

        if (state.equals(Environment.MEDIA_MOUNTED)){
            file = new File(extendedPicDir,fileName);
            // Lookup order is the external package folder first, then the alternate /mnt folder
            // unless it is the same path; the empty string means not found.
            if(file.exists()){
                path = extendedPicDir + fileName;
            }else if(extendedPicDir.equals(alternatePicDir))
                path = "";
            else if(!(new File(alternatePicDir,fileName)).exists()){
                path = "";
            }else{
                path = alternatePicDir + fileName;
            }
        }else{
            // When external storage is not mounted, only the alternate folder is tried, and it may
            // be the internal files path.
            if(!(new File(alternatePicDir,fileName)).exists()){
                path = "";
            }else{
                path = alternatePicDir + fileName;
            }
        }
        return path;
    }
    /**
     * Attempt to get the size of a directory.
     *
     * @param dir
     * @return
     */
    public static String getFormattedDirSize(File dir)
    {
        long size = 0;
        String formattedSize="";
        try{
            size = getDirSize(dir);
            formattedSize = formatSize(size);
        }catch(Exception e){
            e.printStackTrace();
        }
        return formattedSize;
    }
    public static long getFileSize(File f)throws Exception
    {
        long size = 0;
        if (f.exists())
        {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            // The size is the stream's available() count read right after opening, and the stream
            // is closed at once. A missing file prints a message and gives 0.
            size = fis.available();
            fis.close();

        } else
        {
            System.out.println("文件不存在");
        }
        return size;
    }
    public static long getDirSize(File dir) throws Exception
    {
        long size = 0;
        // Recurses into subdirectories and sums the sizes of all regular files; directories
        // themselves add nothing.
        File[] fList = dir.listFiles();
        for (int i = 0; i < fList.length; i++)
        {
            if (fList[i].isDirectory())
            {
                size = size + getDirSize(fList[i]);
            } else {
                size = size + getFileSize(fList[i]);
            }
        }
        return size;
    }

    public static String formatSize(long size) {
        String suffix = null;

        // Units step by 1024 with two decimals: 1536 gives 1.50K and 3145728 gives 3.00M. The
        // pattern has no required integer digit, so values under 1 lose their leading zero, as
        // when 0 gives .00B.
        DecimalFormat df = new DecimalFormat("#.00");
        if(size<1024){
            suffix="B";
            return df.format(size)+suffix;
        }else if(size < 1024*1024){
            suffix="K";
            return df.format((double)size/1024)+suffix;
        }else if(size < 1024*1024*1024){
            suffix="M";
            return df.format((double)size/(1024*1024))+suffix;
        }else{
            suffix = "G";
            return df.format((double)size/(1024*1024*1024))+suffix;
        }
    }
    /**
     * 操作总量
     *
     * @param dir
     * @return
     */
    public static long getFileCount(File dir) {
        long count ;
        File[] fList = dir.listFiles();
        count = fList.length ;
        for (int i = 0; i < fList.length; i++)
        {
            if (fList[i].isDirectory())
            {
                // A subdirectory counts as its contents rather than itself: the 1 it added to
                // fList.length is taken back. Example: 2 files and a folder holding 3 files give 3
                // + (3 - 1) = 5.
                count += getFileCount(fList[i]) - 1;
            }
        }
        return count;
    }
    /**
     * 删除单个文件
     * @param   filePath    被删除文件的文件名
     * @return 文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Only regular files are deleted; a directory or a missing path returns false.
        if (file.isFile() && file.exists()) {
            return file.delete();
        }
        return false;
    }

    /**
     * 删除目录及目录下的文件
     * @param   filePath 被删除目录的文件路径
     * @return  目录删除成功返回true，否则返回false
     */
    public static boolean deleteDir(String filePath) {
        boolean flag = false;
        //如果filePath不以文件分隔符结尾，自动添加文件分隔符
        if (!filePath.endsWith(File.separator)) {
            filePath = filePath + File.separator;
        }
        File dirFile = new File(filePath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return false;
        }
        flag = true;
        File[] files = dirFile.listFiles();
        //遍历删除文件夹下的所有文件(包括子目录)
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                //删除子文件
                flag = deleteFile(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                //删除子目录
                flag = deleteDir(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) return false;
        //删除当前空目录
        return dirFile.delete();
    }


    /**
     * The package name between slashes, read from MyApplication when the class is initialized;
     * every built path inserts it after a storage root.
     */
    private static final String appPath="/"+ MyApplication.getInstance().getPackageName()+"/";
}
