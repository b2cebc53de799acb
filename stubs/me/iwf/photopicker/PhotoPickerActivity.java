// Stand-in for PhotoPicker (me.iwf.photopicker): PhotoPickerActivity lists the device's photos (from MediaStore; where
// that has none, the image files under the DCIM and Pictures folders), newest first, with the camera as the first cell
// when asked. Taps choose up to the photo count; done returns the chosen paths, in the order chosen, under
// KEY_SELECTED_PHOTOS. A photo taken with the camera is returned at once.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    private static final int DEFAULT_MAX_COUNT = 9;
    private static final int REQUEST_TAKE_PHOTO = 1;

    private final List<String> mPhotos = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private boolean mShowCamera;
    private Uri mCameraUri;
    private TextView mTvTitle;
    private TextView mTvDone;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photopicker_activity);
        mMaxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT));
        mShowCamera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        mTvTitle = (TextView) findViewById(R.id.photopicker_title);
        mTvDone = (TextView) findViewById(R.id.photopicker_done);
        findViewById(R.id.photopicker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnPhotos(mSelected);
            }
        });
        // The library groups photos by album and lets the user switch albums; this stub shows one
        // flat list.
        mPhotos.addAll(queryMediaStore());
        if (mPhotos.isEmpty()) {
            mPhotos.addAll(listFolders());
        }
        final GridView grid = (GridView) findViewById(R.id.photopicker_grid);
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClick(position);
            }
        });
        showCount();
    }

    private List<String> queryMediaStore() {
        List<String> paths = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            paths.clear();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paths;
    }

    private List<String> listFolders() {
        List<File> files = new ArrayList<>();
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), files);
        collectImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), files);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void collectImages(File dir, List<File> out) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            String name = child.getName().toLowerCase(Locale.US);
            if (child.isDirectory()) {
                collectImages(child, out);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".gif") || name.endsWith(".webp")) {
                out.add(child);
            }
        }
    }

    /**
     * Here any tap on a photo cell toggles its choice; in the library a tap on the photo opens a
     * preview, and only the check mark toggles the choice.
     */
    private void onCellClick(int position) {
        if (mShowCamera) {
            if (position == 0) {
                takePhoto();
                return;
            }
            position--;
        }
        String path = mPhotos.get(position);
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() < mMaxCount) {
            mSelected.add(path);
        }
        showCount();
        mAdapter.notifyDataSetChanged();
    }

    private void showCount() {
        mTvTitle.setText(String.format(Locale.US, "%d/%d", mSelected.size(), mMaxCount));
        mTvDone.setEnabled(!mSelected.isEmpty());
    }

    /** The camera writes into a new MediaStore entry, whose file is returned when the photo has been taken. */
    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            mCameraUri = null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mCameraUri == null || intent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * The library inserts a photo taken with the camera at the top of the grid, where it can still
     * be chosen; this stub returns it at once as the only result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_TAKE_PHOTO || mCameraUri == null) {
            return;
        }
        Uri uri = mCameraUri;
        mCameraUri = null;
        String path = null;
        if (resultCode == RESULT_OK) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                    null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                path = null;
            }
        }
        if (path == null) {
            getContentResolver().delete(uri, null, null);
            return;
        }
        ArrayList<String> taken = new ArrayList<>();
        taken.add(path);
        returnPhotos(taken);
    }

    private void returnPhotos(ArrayList<String> paths) {
        if (paths.isEmpty()) {
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, new ArrayList<>(paths));
        setResult(RESULT_OK, data);
        finish();
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPhotos.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return mShowCamera && position == 0 ? null : mPhotos.get(mShowCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View cell = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.photopicker_item, parent, false);
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3
                    : getResources().getDisplayMetrics().widthPixels / 3;
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            ImageView image = (ImageView) cell.findViewById(R.id.photopicker_item_image);
            View check = cell.findViewById(R.id.photopicker_item_check);
            String path = (String) getItem(position);
            if (path == null) {
                image.setTag(null);
                image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                image.setImageResource(android.R.drawable.ic_menu_camera);
                check.setVisibility(View.GONE);
            } else {
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                PhotoLoader.load(PhotoPickerActivity.this, path, image, size);
                check.setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
            }
            return cell;
        }
    }
}
