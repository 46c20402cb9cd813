package com.example.appshell.topics.tutu;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.appshell.topics.PublishActivity;
import com.example.topoicpublish.LocalImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * TuSDK 组件的宿主页面：选取图片后交给发布页（由发布页打开时作为结果返回）
 */
public class TuHostActivity extends AppCompatActivity {
    public static final String KEY_MAX_COUNT = "key_max_count";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(KEY_MAX_COUNT, 9) > 1);
            startActivityForResult(Intent.createChooser(pick, "选择图片"), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK || resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(KEY_MAX_COUNT, 9);
        ArrayList<LocalImage> images = new ArrayList<>();
        for (int i = 0; i < uris.size() && images.size() < max; i++) {
            String path = copyToCache(uris.get(i), i);
            if (path == null) continue;
            LocalImage image = new LocalImage();
            image.setPath(path);
            images.add(image);
        }
        if (images.isEmpty()) {
            finish();
            return;
        }
        Intent result = new Intent().putParcelableArrayListExtra("key_image", images);
        if (getCallingActivity() != null) {
            setResult(RESULT_OK, result);
        } else {
            startActivity(result.setClass(this, PublishActivity.class));
        }
        finish();
    }

    private String copyToCache(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(getCacheDir(), "topic_" + System.currentTimeMillis() + "_" + index + ".jpeg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
