/*
 * Converts between image files, MediaStore Uris, file paths and Bitmaps. It can look up or
 * register a file in the media store, resolve a Uri back to a path, encode a Bitmap as Base64
 * JPEG, and rotate a photo by its EXIF orientation. The value readPictureDegree returns is the
 * degree argument rotateImage takes. Query, insert and file errors are passed to L.e or caught,
 * and the caller gets a fallback value instead of an exception.
 */
package com.belrero.shandonggst.core.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片文件、Uri 与 Bitmap 的转换
 */
public class BitmapUtils {

    /**
     * 图片文件对应的媒体库 content:// Uri；媒体库中没有时插入一条，插入失败时返回 file:// Uri
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the cursor on every path, including the early return; the DATA
        // = ? match is exact on the absolute path.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } catch (RuntimeException e) {
            // A failed query is not fatal; the method goes on to try an insert.
            L.e("===== 查询媒体库失败 ===== " + e);
        }
        if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, filePath);
            try {
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    return uri;
                }
            } catch (RuntimeException e) {
                L.e("===== 写入媒体库失败 ===== " + e);
            }
        }
        // Reached when no row exists and none could be added, for example when insert returned
        // null or threw.
        return Uri.fromFile(imageFile);
    }

    /**
     * content:// Uri 对应的文件路径；file:// 直接取路径，查不到时为 null
     */
    public static String getFilePathFromContentUri(Uri uri, ContentResolver contentResolver) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme, such as one parsed from "/sdcard/a.jpg", is treated as a plain
        // path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = contentResolver.query(uri, filePathColumn, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex gives -1 when the provider has no DATA column, which yields null
                // instead of an exception.
                int index = cursor.getColumnIndex(filePathColumn[0]);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            L.e("===== 查询文件路径失败 ===== " + e);
        }
        return null;
    }

    /**
     * Bitmap 压缩为 JPEG 后的 Base64 字符串（不换行）
     */
    public static String Bitmap2String(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Always JPEG at quality 90 of 100, whatever format the bitmap came from.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 图片 EXIF 中记录的旋转角度：0、90、180 或 270
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A file without the orientation tag reads as ORIENTATION_NORMAL and so returns 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also land here and report 0.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is reported as unrotated.
            return 0;
        }
    }

    /**
     * 把图片旋转 degree 度转正后写回原文件；角度为 0 或读不出图片时不改动
     */
    public static File rotateImage(int degree, File file) {
        if (degree == 0 || file == null) {
            // The same File object is returned on every path, with its contents changed only when
            // the rotation succeeds.
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter=true smooths pixels while rotating; for 90 or 270 the new bitmap's width and
        // height are swapped, e.g. 4000x3000 becomes 3000x4000.
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Opening the stream truncates the file, then the rotated image is written back in its
        // place as JPEG at quality 90.
        try (FileOutputStream out = new FileOutputStream(file)) {
            rotated.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            L.e("===== 保存旋转后的图片失败 ===== " + e);
        }
        return file;
    }
}
