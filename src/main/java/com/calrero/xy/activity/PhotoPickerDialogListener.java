/*
 * Handles the photo-source dialog of AppLy4NetDetailActivity. Choice 0 takes a new picture: it
 * inserts an empty image entry into external MediaStore, stores its Uri in the activity's photoUri
 * and asks a camera app to write there, with the result returning under request code 9. Choice 1
 * opens the system image picker under request code 14, and any other choice only dismisses the
 * dialog.
 */
package com.calrero.xy.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

class PhotoPickerDialogListener implements DialogInterface.OnClickListener {
    final AppLy4NetDetailActivity activity;
    PhotoPickerDialogListener(AppLy4NetDetailActivity appLy4NetDetailActivity) {
        this.activity = appLy4NetDetailActivity;
    }

    @Override
    @SuppressLint({"SimpleDateFormat"})
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            // Without mounted external storage no entry is created, and the toast below asks for
            // an SD card.
            if (Environment.getExternalStorageState().equals("mounted")) {
                try {
                    Intent imageCaptureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                    // This is a timestamp to the second that becomes the entry's title, so two
                    // shots in the same second share a title.
                    String filename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                    ContentValues values = new ContentValues();
                    values.put("title", filename);
                    // The Uri is kept on the activity so it can still be used after the camera app
                    // returns.
                    this.activity.photoUri = this.activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    // The "output" extra makes the camera app write the full image to the new Uri.
                    imageCaptureIntent.putExtra("output", this.activity.photoUri);
                    this.activity.startActivityForResult(imageCaptureIntent, 9);
                    // The return skips the SD card toast below.
                    return;
                } catch (ActivityNotFoundException ex) {
                    // With no camera app, the empty entry is removed and the user is told.
                    ex.printStackTrace();
                    // The entry inserted above is deleted and photoUri is cleared, so no empty
                    // image remains.
                    if (this.activity.photoUri != null) {
                        this.activity.getContentResolver().delete(this.activity.photoUri, null, null);
                        this.activity.photoUri = null;
                    }
                    Toast.makeText(this.activity, "未找到相机应用", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            Toast.makeText(this.activity, "请插入sd卡", Toast.LENGTH_SHORT).show();
        } else if (which == 1) {
            try {
                Intent pickOrgIntent = new Intent("android.intent.action.PICK", null);
                pickOrgIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                this.activity.startActivityForResult(pickOrgIntent, 14);
            } catch (ActivityNotFoundException ex2) {
                ex2.printStackTrace();
            }
        } else {
            dialog.dismiss();
        }
    }
}
