/*
 * Bottom sheet that offers to take a photo with the camera or pick one from the gallery; each
 * choice dismisses the dialog and starts an activity for result on the hosting Activity, which
 * must handle request codes 11250 and 33250.
 */
package cn.tellazo.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.FileProvider;

import cn.tellazo.base.utils.FileUtils;
import cn.tellazo.yankercare.Constant;
import cn.tellazo.yankercare.R;

import java.io.File;

public class CameraDialog extends Dialog {

    private Button camera_btn;
    private Button photo_btn;
    private Button cancel_btn;
    private Activity activity;

    public static String picturePath;

    public CameraDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Because of this cast, the dialog must be built with an Activity context; any other
        // context throws ClassCastException.
        activity = (Activity) context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_camera, null);

        // Clears a photo left from an earlier capture, so a file at TEMP_PHOTO can only come from
        // a later capture.
        FileUtils.deleteFile(Constant.TEMP_PHOTO);

        camera_btn = (Button) view.findViewById(R.id.camera_btn);
        camera_btn.setOnClickListener((v) -> {
            this.dismiss();

            File photo = new File(Constant.TEMP_PHOTO);
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws; the camera app writes the full-size image to this URI.
            Uri uri = FileProvider.getUriForFile(activity,
                    activity.getPackageName() + ".myfileprovider",
                    photo);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            activity.startActivityForResult(intent, 11250);
        });
        photo_btn = (Button) view.findViewById(R.id.photo_btn);
        photo_btn.setOnClickListener((v) -> {
            this.dismiss();
            // The URI of the picked image comes back in the result Intent's data, not in
            // TEMP_PHOTO.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, 33250);
        });
        cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener((v) -> {
            this.dismiss();
        });

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setContentView(view);
    }
}
