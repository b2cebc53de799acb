/*
 * Loads an image file into a crop view with a circular or rectangular overlay, then writes the
 * cropped result to a temporary file and returns that file's path to the calling activity.
 * getInstance stores the path and the overlay flag as arguments. initArgumentsData reads them,
 * initData creates the load loader, and initView decodes a screen-bounded bitmap at once, ending
 * the activity if that decode fails. Saving runs through a loader: save creates or reuses it and
 * gives it the crop and the target path, and onLoadFinished either returns the path as an OK
 * result or shows a retry toast.
 */
package com.selsavex.zxpt.user.ui.fragment.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import com.selsavex.utils.BitmapUtils;
import com.selsavex.utils.DeviceUtil;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.loader.LoadBitmapFileLoader;
import com.selsavex.zxpt.user.loader.SaveImageFileLoader;
import com.selsavex.zxpt.user.navigation.AppDirectories;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.rennevan.cropimageview.CropImageView;

import java.io.File;

public class CropPicFragment extends BaseFragment {

    /**
     * onCreateLoader and onLoadFinished both switch on these loader ids, so the two values must
     * stay distinct.
     */
    private static final int LOADER_ID_LOAD_IMG = 0x0001;
    private static final int LOADER_ID_SAVE_IMG = 0x0002;

    private String mSourceFilePath;
    // Views ----
    private CropImageView mCropImageView;
    private boolean mIsCircle;

    private LoadBitmapFileLoader mLoadBitmapLoader;
    private SaveImageFileLoader mSaveImageFileLoader;

    /**
     * Every save writes the same fixed file name in the temp directory and overwrites the previous
     * crop.
     */
    private String getTempIconFilePath() {
        return AppDirectories.getTempDir()
                + File.separator + "temp_icon_crop.jpg";
    }

    private void setLoadBitmap(Bitmap loadBitmap) {
        if (BitmapUtils.isAvailable(loadBitmap)) {
            mCropImageView.setImageBitmap(loadBitmap);
        } else {
            ToastUtils.show(R.string.toast_edit_image_fail);
        }
    }

    /**
     * These argument keys must match the ones read in initArgumentsData.
     */
    public static CropPicFragment getInstance(String filePath, boolean IsCircle) {
        CropPicFragment fragment = new CropPicFragment();
        Bundle args = new Bundle();
        args.putString("intent.extra.FILE_PATH", filePath);
        args.putBoolean("intent.extra.PREVIEW_IS_CIRCLE", IsCircle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_crop_pic;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        mSourceFilePath = bundle.getString("intent.extra.FILE_PATH");
        mIsCircle = bundle.getBoolean("intent.extra.PREVIEW_IS_CIRCLE");
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // With no path, no load loader is made and initView also skips decoding, so the crop view
        // stays empty.
        if (!TextUtils.isEmpty(mSourceFilePath)) {
            mLoadBitmapLoader = new LoadBitmapFileLoader(getActivity(), mSourceFilePath);
        }
    }

    @Override
    protected SparseArray<Bundle> initLoaderData() {
        SparseArray<Bundle> sparseArray = new SparseArray<>();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.FILE_PATH", mSourceFilePath);
        sparseArray.put(LOADER_ID_LOAD_IMG, bundle);
        // The save loader is registered with no arguments, because save sets its bitmap and path
        // later.
        sparseArray.put(LOADER_ID_SAVE_IMG, null);
        return sparseArray;
    }

    @Override
    protected void initView(View rootView) {
        mCropImageView = (CropImageView) rootView.findViewById(R.id.crop_image_view);
        mCropImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (mIsCircle)
            mCropImageView.setCircleOverlay();
        else
            mCropImageView.setRectOverlay();
        if (!TextUtils.isEmpty(mSourceFilePath)) {
            // The screen width and height are passed as the decode bounds.
            int maxWidth = DeviceUtil.getScreenSize().x;
            int maxHeight = DeviceUtil.getScreenSize().y;
            Bitmap loadBitmap = BitmapUtils.decodeSampledBitmap(
                    mSourceFilePath, maxWidth, maxHeight);
            if (BitmapUtils.isAvailable(loadBitmap)) {
                setLoadBitmap(loadBitmap);
            } else {
                // A failed decode ends the host activity without setting an OK result.
                finishActivity();
            }
        }
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        Loader loader;
        switch (id) {
            case LOADER_ID_LOAD_IMG:
                // Returns the instance built in initData rather than creating a new one.
                loader = mLoadBitmapLoader;
                break;
            case LOADER_ID_SAVE_IMG:
                // A fresh save loader is built each time this id is created, and save depends on
                // this assignment happening inside initLoader.
                mSaveImageFileLoader = new SaveImageFileLoader(getContext());
                loader = mSaveImageFileLoader;
                break;
            default:
                loader = super.onCreateLoader(id, args);
                break;
        }
        return loader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is null if initView never ran, so the check avoids a crash when the fragment is
        // destroyed early.
        if (mCropImageView != null) {
            mCropImageView.recycleBitmap();
        }
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
        switch (loader.getId()) {
            case LOADER_ID_LOAD_IMG:
                Bitmap loadBitmap = (Bitmap) data;
                if (BitmapUtils.isAvailable(loadBitmap)) {
                    mCropImageView.setImageBitmap(loadBitmap);
                } else {
                    ToastUtils.show(R.string.toast_edit_image_fail);
                }
                break;
            case LOADER_ID_SAVE_IMG:
                // Destroying the save loader first means the next save call builds a new loader
                // instead of delivering this result again.
                getLoaderManager().destroyLoader(LOADER_ID_SAVE_IMG);
                // Unboxing requires data to be a non-null Boolean; a null result would throw here.
                boolean isSuccess = (boolean) data;
                if (isSuccess) {
                    Intent intent = new Intent();
                    // The caller receives the temp path under the same FILE_PATH key that carried
                    // the input path.
                    intent.putExtra("intent.extra.FILE_PATH", getTempIconFilePath());
                    setResultOK(intent);
                    finishActivity();
                } else {
                    ToastUtils.show(R.string.toast_image_select_fail_retry);
                }
                break;
        }
        super.onLoadFinished(loader, data);
    }

    /**
     * initLoader builds a fresh save loader when the last one was destroyed after its result, so
     * a retry saves again. The outcome arrives in onLoadFinished.
     */
    public void save() {
        getLoaderManager().initLoader(LOADER_ID_SAVE_IMG, null, this);
        // This relies on initLoader having just called onCreateLoader when no save loader existed,
        // which assigns mSaveImageFileLoader; setting the bitmap before initLoader would reach the
        // previous loader or null.
        mSaveImageFileLoader.setBitmap(mCropImageView.getCroppedImage());
        mSaveImageFileLoader.setFilePath(getTempIconFilePath());
        // forceLoad starts the work even though the loader has no pending content change.
        mSaveImageFileLoader.forceLoad();
    }

}
