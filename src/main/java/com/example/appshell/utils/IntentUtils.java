/*
 * Launches the camera, the gallery, a square crop and the dialer, and checks whether any location
 * provider is on. Camera, album and crop results come back to the activity's onActivityResult
 * under the requestCode passed in.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.yalantis.ucrop.UCrop;

import java.io.File;

/**
 * 拍照、相册、裁剪、拨号与定位服务检查
 */
public class IntentUtils {

    public static void openCamera(Activity activity, String imgPath, int requestCode) {
        File file = new File(imgPath);
        if (null != file.getParentFile())
            file.getParentFile().mkdirs();
        // The authority is the package name plus ".fileprovider"; it must match a FileProvider
        // declared for the app whose paths cover imgPath, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write through the content URI, and the photo ends up at
        // imgPath, not in the returned intent.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /** 裁剪为 1:1 的头像 */
    public static void uCropImage(Activity activity, Uri source, String cropPath, int requestCode) {
        // The cropped image is written to cropPath, and the result comes back under requestCode.
        UCrop.of(source, Uri.fromFile(new File(cropPath)))
                .withAspectRatio(1, 1)
                .start(activity, requestCode);
    }

    public static void callPhoneDial(Context context, String phone) {
        // ACTION_DIAL only puts the number into the dialer, and nothing is called until the user
        // presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets this start from a non-activity context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void callPhoneDial(Fragment fragment, String phone) {
        fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static boolean checkLocationServiceOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Returns true when either the GPS or the network provider is enabled; a missing
        // LocationManager counts as off.
        return null != lm && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
