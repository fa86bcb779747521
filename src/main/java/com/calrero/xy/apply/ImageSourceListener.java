/*
 * Handles the choice made in the photo-source dialog of the personal-info presenter. Item 0
 * launches the camera, item 1 opens the gallery picker, and any other item dismisses the dialog.
 * For the camera it first inserts an empty media-store entry and stores its URI in the presenter's
 * photoUri, and the camera writes the capture there. If no camera app exists, that entry is
 * deleted again and photoUri is reset to null.
 */
package com.calrero.xy.apply;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class ImageSourceListener implements DialogInterface.OnClickListener {

    final PersonalInfoPresenter host;

    ImageSourceListener(PersonalInfoPresenter host) {
        this.host = host;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // 只有在sd卡插入的时候才可以操作
                try {
                    // 拍照存储路径
                    Intent intent = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    // The timestamp only sets the entry's title, with seconds precision. Two
                    // captures in the same second therefore share a title but still get separate
                    // entries, because each insert creates a new row.
                    DateFormat dateFormat = new SimpleDateFormat(
                            "yyyy_MM_dd_HH_mm_ss");
                    Date date = new Date();
                    String fileName = dateFormat.format(date);
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.TITLE, fileName);
                    // insert returns the new row's URI. Passing it as EXTRA_OUTPUT makes the
                    // camera write the full image to that entry instead of returning a thumbnail.
                    host.photoUri = host.getActivity(host.view)
                            .getContentResolver()
                            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    values);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, host.photoUri);
                    // Request code 9 marks the capture result; the gallery branch uses 14.
                    host.getActivity(host.view).startActivityForResult(intent,
                            9);
                } catch (ActivityNotFoundException e) {
                    // With no camera app, the empty entry is removed and the user is told.
                    e.printStackTrace();
                    if (host.photoUri != null) {
                        host.getActivity(host.view).getContentResolver()
                                .delete(host.photoUri, null, null);
                        host.photoUri = null;
                    }
                    Toast.makeText(host.getActivity(host.view), "未找到相机应用", Toast.LENGTH_SHORT)
                            .show();
                }

            } else {
                Toast.makeText(host.getActivity(host.view), "请插入sd卡", Toast.LENGTH_SHORT)
                        .show();
            }
        } else if (which == 1) {
            try {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                host.getActivity(host.view).startActivityForResult(intent,
                        14);
            } catch (ActivityNotFoundException e) {
                // If no picker app exists, the failure is only logged; unlike the camera branch,
                // no toast is shown.
                e.printStackTrace();
            }

        } else {
            // cancel click
            dialog.dismiss();
        }
    }
    
}
