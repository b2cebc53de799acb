/*
 * Gives every screen fragment the same lifecycle wiring. onCreate merges the activity extras with
 * the arguments, runs initArgumentsData and then initData, starts the presenter and fetches the
 * image picker. onCreateView inflates, binds, then runs initView and the onCreateView hook, and
 * onActivityCreated starts the loaders. Teardown is split: views are unbound in onDestroyView, and
 * the presenter is stopped in onDestroy. Activity and permission results reach the image picker
 * before the subclass. Dialogs and child pages use the child fragment manager.
 */
package com.selsavex.zxpt.user.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.imagepick.ImagePickerHelper;
import com.selsavex.zxpt.user.navigation.AnalyticsHelper;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.ui.dialog.LoadingDialogFragment;

/**
 * Base of every screen fragment. onCreate runs initArgumentsData (the arguments over the
 * activity's extras), initData (the activity's intent) and starts the presenter of
 * createPresenter(); onCreateView inflates getLayoutViewId(), binds it and runs initView.
 */
public abstract class BaseFragment extends Fragment implements BaseView, LoaderManager.LoaderCallbacks<Object> {

    /**
     * The class's simple name, used as the page name reported to AnalyticsHelper.
     */
    protected String mTag = getClass().getSimpleName();
    /**
     * Null when createPresenter returns null; onDestroy checks for that.
     */
    protected BasePresenter mBasePresenter;

    private Unbinder mUnbinder;
    private ImagePickerHelper mImagePicker;
    /**
     * At most one loading dialog is tracked; showing a new one first dismisses the old one.
     */
    private LoadingDialogFragment mLoadingDialog;

    protected abstract int getLayoutViewId();

    protected abstract void initView(View rootView);

    protected void initArgumentsData(Bundle args) {
    }

    protected void initData(Intent activityIntent) {
    }

    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * When true, onResume and onPause report mTag to AnalyticsHelper.
     */
    protected boolean isOpenUmengPageStatistics() {
        return false;
    }

    /**
     * Called once in onCreate; a picker returned here receives every activity result and
     * permission result of this fragment.
     */
    protected ImagePickerHelper getImageFilePicker() {
        return null;
    }

    /**
     * Called only when the result code is RESULT_OK.
     */
    protected void onActivityResult(int requestCode, Intent data) {
    }

    /**
     * Keys are loader ids and values are their argument Bundles; each pair is passed to initLoader
     * in onActivityCreated.
     */
    protected SparseArray<Bundle> initLoaderData() {
        return null;
    }

    protected void onPauseSetPrePageName() {
    }

    protected void onResumeSetCurrentPageName() {
    }

    /**
     * Called after initView, with the state given to onCreateView.
     */
    protected void onCreateView(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        // Falls back to an empty Intent, so initData never receives null.
        Intent intent = activity != null && activity.getIntent() != null ? activity.getIntent() : new Intent();
        // The arguments are put over a copy of the extras, so an argument with the same key wins.
        // For example, extras {id=1, a=2} with arguments {id=3} give {id=3, a=2}, and the intent's
        // own Bundle is left unchanged.
        Bundle args = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        if (getArguments() != null) {
            args.putAll(getArguments());
        }
        initArgumentsData(args);
        initData(intent);
        // Created after both init hooks, so the presenter can use what they read.
        mBasePresenter = createPresenter();
        if (mBasePresenter != null) {
            // setView comes before start, so the presenter has its view when it starts.
            mBasePresenter.setView(this);
            mBasePresenter.start();
        }
        mImagePicker = getImageFilePicker();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View rootView = inflater.inflate(getLayoutViewId(), container, false);
        // Binding happens before initView, so bound fields are set when initView uses them.
        mUnbinder = ViewBinderUtils.bindObject(this, rootView);
        initView(rootView);
        onCreateView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For an id that already exists, initLoader reuses the loader, so this is safe on
        // recreation. The default onCreateLoader returns null, so a subclass that lists ids here
        // must override it.
        SparseArray<Bundle> loaders = initLoaderData();
        if (loaders != null) {
            for (int i = 0; i < loaders.size(); i++) {
                getLoaderManager().initLoader(loaders.keyAt(i), loaders.valueAt(i), this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeSetCurrentPageName();
        if (isOpenUmengPageStatistics()) {
            AnalyticsHelper.trackPageView(mTag);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseSetPrePageName();
        if (isOpenUmengPageStatistics()) {
            AnalyticsHelper.trackEvent(mTag);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released because the fragment can outlive its view, for example on the
        // back stack. Resetting mUnbinder lets the next onCreateView bind again.
        ViewBinderUtils.unbindQuietly(mUnbinder);
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.stop();
            mBasePresenter.detachView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image picker sees every result, whatever the result code; the subclass hook gets
        // only RESULT_OK results.
        if (mImagePicker != null) {
            mImagePicker.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == Activity.RESULT_OK) {
            onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mImagePicker != null) {
            mImagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public Loader<Object> onCreateLoader(int id, Bundle args) {
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Object> loader, Object data) {
    }

    @Override
    public void onLoaderReset(Loader<Object> loader) {
    }

    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void setResultOK(Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, data);
        }
    }

    public void showDialog(BaseDialogFragment dialog) {
        // Skipped while the fragment is not added. The dialog's class name is used as its tag.
        if (isAdded()) {
            dialog.show(getChildFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    public void showLoadingDialog(String message, boolean cancelable) {
        // The old dialog is dismissed even when the fragment is not added; in that case no new
        // dialog is shown and mLoadingDialog stays null.
        dismissLoadingDialog();
        if (isAdded()) {
            mLoadingDialog = LoadingDialogFragment.newInstance(message, cancelable);
            mLoadingDialog.show(getChildFragmentManager(), "LoadingDialogFragment");
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismissDialog();
            mLoadingDialog = null;
        }
    }

    public FragmentManager getCurrentFragmentManager() {
        // The same child manager used by the dialogs and child pages here.
        return getChildFragmentManager();
    }

    /**
     * Child pages go into the fragment_container of this fragment's layout.
     */
    public void showFragment(BaseFragment child) {
        // This fragment's layout must contain layout_fragment_container. The replace is not on the
        // back stack, so back does not return to the previous child.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment_container, child)
                .commitAllowingStateLoss();
    }

    public void showFragmentAddStack(BaseFragment child) {
        // Added to the back stack, so back or popStack brings the previous child back.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layout_fragment_container, child)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    public void popStack() {
        getChildFragmentManager().popBackStack();
    }
}
