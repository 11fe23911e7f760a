package com.dalraro.chuxing.passenger.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Gets a photo from the camera or the album into a file in FileUtil.initPath() and reports it to
 * the TakePhotoListener. The activity hands its onActivityResult and onRequestPermissionsResult
 * calls on; the codes used here are told apart from the activity's own.
 *
 * The camera writes through a FileProvider with the authority packageName + ".fileprovider",
 * which the manifest declares for that folder.
 */
public class TakePhotoUtils {
    private static final int TAKE_PHOTO_CODE = 0x3101;
    private static final int PICK_PHOTO_CODE = 0x3102;
    private static final int CAMERA_PERMISSION_CODE = 0x3103;
    /** Previews are scaled down until their longer side is at most this many pixels. */
    private static final int PREVIEW_SIZE = 1080;

    private TakePhotoListener takePhotoListener;
    private File photoFile;
    private Uri photoUri;

    /** Where the photo goes. */
    public interface TakePhotoListener {
        /** The camera or the album is being opened. */
        void getPhoto();

        void takePhotoSuccess(File file, Uri uri);

        void takePhotoFailed(String msg);
    }

    public void setTakePhotoListener(TakePhotoListener takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    /** Takes a photo with the camera, asking for the camera permission first when it is missing. */
    public void openCameraForPhoto(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_CODE);
            return;
        }
        photoFile = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, TAKE_PHOTO_CODE, "没有可用的相机");
    }

    /** Picks a photo from the album. */
    public void openAlbumForPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        start(activity, intent, PICK_PHOTO_CODE, "没有可用的相册");
    }

    private void start(Activity activity, Intent intent, int requestCode, String missing) {
        if (takePhotoListener != null) {
            takePhotoListener.getPhoto();
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fail(missing);
        }
    }

    /** Handles the camera and album results; other request codes and cancelled picks are ignored. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == TAKE_PHOTO_CODE) {
            if (photoFile != null && photoFile.length() > 0) {
                succeed(photoFile, photoUri);
            } else {
                fail("拍照失败");
            }
        } else if (requestCode == PICK_PHOTO_CODE) {
            Uri picked = data == null ? null : data.getData();
            if (picked == null) {
                fail("选择照片失败");
                return;
            }
            // The picked image is copied so that it can be uploaded as a file.
            File file = new File(FileUtil.initPath(), System.currentTimeMillis() + ".jpg");
            try (InputStream in = activity.getContentResolver().openInputStream(picked);
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot open " + picked);
                }
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } catch (IOException e) {
                fail("选择照片失败");
                return;
            }
            succeed(file, picked);
        }
    }

    /** Opens the camera once its permission is granted. */
    public void onRequestPermissionsResult(Activity activity, int requestCode, int[] grantResults) {
        if (requestCode != CAMERA_PERMISSION_CODE) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCameraForPhoto(activity);
        } else {
            fail("没有相机权限，无法拍照");
        }
    }

    /** A preview of the photo, scaled down to at most PREVIEW_SIZE pixels on its longer side. */
    public Bitmap getBitmapFormUri(Activity activity, Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > PREVIEW_SIZE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private void succeed(File file, Uri uri) {
        if (takePhotoListener != null) {
            takePhotoListener.takePhotoSuccess(file, uri);
        }
    }

    private void fail(String msg) {
        if (takePhotoListener != null) {
            takePhotoListener.takePhotoFailed(msg);
        }
    }
}
