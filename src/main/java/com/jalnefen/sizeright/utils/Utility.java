/*
 * Static helpers for network checks, device identity, photo decoding and rotation, picking the
 * Size whose height is nearest a target, and locating media files in the app's private files
 * folder.
 */
package com.jalnefen.sizeright.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.provider.Settings;
import android.util.Size;

import java.io.File;

public class Utility {

    public static boolean isNetworkConnected(Context context) {

        if( context == null)
            return false;

        boolean result = false;
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(connectivityManager != null){

            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

            // Connectivity is judged by transport type alone: cellular, Wi-Fi or Ethernet returns
            // true and any other transport returns false, without checking that the network
            // reaches the internet.
            if (networkCapabilities != null) {

                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    return true;
                else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    return true;
                else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    return true;
                else
                    return false;

            }else
                return false;

        }else
            return result;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static Bitmap decodeSampledBitmapFromFile(Context context,String photoPath) {

        // Decodes at full resolution with no sample size, so memory use grows with the photo's
        // pixel count.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
        // A missing, partial or non-image file decodes to null, and there is nothing to rotate.
        if (bitmap == null)
            return null;
        // The EXIF correction is applied first, then a fixed -90 degree turn; for an EXIF tag of
        // 90 the two cancel, leaving the pixels as stored but copied twice.
        int rotationAngle = getRightAngleImage(photoPath);
        if(rotationAngle!=0)
            bitmap = rotateImage(bitmap, rotationAngle);
        bitmap = rotateImage(bitmap,-90);

        return bitmap;
    }

    static int getRightAngleImage(String photoPath) {

        int degree=0;
        try {
            ExifInterface ei = new ExifInterface(photoPath);
            int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Mirrored and transposed orientations match no case and, like a read failure, leave
            // the angle at 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    degree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

        return degree;
    }

    static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Builds a filtered, rotated copy; for 90 or 270 degrees the width and height swap.
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }

    /**
     * Scans the first size entries for the height nearest reqHeight; ties keep the earlier entry,
     * because only a strictly smaller difference replaces it. For reqHeight 3840 and heights 1080,
     * 4000 and 3680, it returns 4000. The array needs at least one element, since sizes[0] is read
     * before the loop.
     */
    public static Size closestVal(Size sizes[], int size, int reqHeight )
    {
        //Begin with first element as closest
        Size closestPixel = sizes[0];

        // Find the closest
        for (int i=1; i< size; i++){

            // Find the difference
            int diff1 = Math.abs(reqHeight - closestPixel.getHeight());
            int diff2 = Math.abs(reqHeight - sizes[i].getHeight());

            if( diff1 > diff2)
            {
                closestPixel = sizes[i];
            }
        }
        return  closestPixel;
    }


    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Avoids repeating the maker when the model already starts with it: maker "acme" with
        // model "acme X1" gives "Acme X1", and with model "X1" also gives "Acme X1".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    private static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            // Only the first character changes; the rest keeps its case.
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    public static boolean checkVideoAvailable(Context context){

        File file = new File(context.getFilesDir(), Constants.VIDEO_FOUR_MUTED_NEW); // or any other format supported

        // More than 15,000,000 bytes is needed, so a missing or partly written copy of the
        // instructions video counts as unavailable.
        if (file.exists() && file.length() >15000000 )
            return true;
        else //At least 15 MB file should be there
            return false;

    }

    public static String getFilePath(Context context, String fileName){
        // Builds the path only; the file need not exist.
        File file = new File(context.getFilesDir(), fileName); // or any other format supported
        return file.getAbsolutePath();
    }

}
