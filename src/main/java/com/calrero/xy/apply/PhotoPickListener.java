/*
 * Acts on the choice made in MinePresenter's photo dialog: position 0 opens the camera, 1 opens
 * the gallery picker, and any other position closes the dialog. The camera path first inserts a
 * media store entry titled with the current time and passes its uri as the capture output. It
 * stores that uri in the presenter's photoUri, so onActivityResult can crop it when request code 9
 * returns. The gallery path returns under request code 14.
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

import java.text.SimpleDateFormat;
import java.util.Date;

class PhotoPickListener implements DialogInterface.OnClickListener {
    final MinePresenter owner;

    PhotoPickListener(MinePresenter ownerPresenter)
    {
        owner = ownerPresenter;
    }

    @Override
    @SuppressLint("SimpleDateFormat")
    public void onClick(DialogInterface dialog, int choice) {
        if (choice == 0) {
            // The camera is offered only when external storage reports "mounted"; otherwise a
            // toast is shown and nothing is launched.
            if (Environment.getExternalStorageState().equals("mounted")) {
                try {
                    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                    String crrentTime = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
                    ContentValues values = new ContentValues();
                    values.put("title", crrentTime);
                    owner.photoUri = owner.getActivity2(owner.view).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra("output", owner.photoUri);
                    owner.getActivity2(owner.view).startActivityForResult(intent, 9);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    if (owner.photoUri != null) {
                        owner.getActivity2(owner.view).getContentResolver().delete(owner.photoUri, null, null);
                        owner.photoUri = null;
                    }
                    Toast.makeText(owner.getActivity2(owner.view), "未找到相机应用", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(owner.getActivity2(owner.view), "请插入sd卡", Toast.LENGTH_SHORT).show();
            }
        } else if (choice == 1) {
            try {
                Intent intent1 = new Intent("android.intent.action.PICK", null);
                intent1.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                owner.getActivity2(owner.view).startActivityForResult(intent1, 14);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            dialog.dismiss();
        }
    }
}
