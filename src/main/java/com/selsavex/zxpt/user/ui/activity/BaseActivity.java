/*
 * Wraps every screen in one base layout: the toolbar, plus a content group that receives the
 * subclass layout. The presenter's lifecycle is tied to the activity, bound and started in
 * onCreate and stopped and detached in onDestroy. Fragments go into a container picked at call
 * time, either replaced (showFragment) or kept alive and toggled (switchContent). Activity results
 * are forwarded to visible BaseFragments, and page resume and pause are reported to
 * AnalyticsHelper.
 */
package com.selsavex.zxpt.user.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.AnalyticsHelper;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

/**
 * Base of every screen: the app's toolbar above the content of getLayoutViewId(). onCreate runs
 * initData, then the presenter from getPresenter(), then initView, and posts onDelayLoad.
 */
public abstract class BaseActivity extends FragmentActivity implements BaseView {

    /**
     * Set once in onCreate. Every toolbar setter below dereferences it, so calling one before
     * onCreate throws NullPointerException.
     */
    private ToolbarView mToolbarView;
    /**
     * Stays null when getPresenter() returns null, which is why onDestroy checks it.
     */
    private BasePresenter mBasePresenter;

    protected abstract int getLayoutViewId();

    protected abstract void initView();

    protected void initData(Intent intent) {
    }

    protected void onDelayLoad() {
    }

    /**
     * Called once in onCreate, after initData, so a presenter built here can use values read from
     * the intent.
     */
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout is inflated into the content group with attachToRoot true, so its
        // views are reachable through this activity's findViewById.
        setContentView(R.layout.activity_base);
        mToolbarView = (ToolbarView) findViewById(R.id.layout_base_toolbar);
        ViewGroup content = (ViewGroup) findViewById(R.id.layout_base_content);
        LayoutInflater.from(this).inflate(getLayoutViewId(), content, true);
        // Runs only after the subclass layout is inflated, so the views it binds already exist.
        ViewBinderUtils.bindActivity(this);

        // initData runs before the presenter and initView so that both see the state read from the
        // intent.
        initData(getIntent());
        mBasePresenter = getPresenter();
        if (mBasePresenter != null) {
            // setView comes before start, so the presenter already has its view when it starts.
            mBasePresenter.setView(this);
            mBasePresenter.start();
        }
        initView();
        // Posting to the decor view delays onDelayLoad until after the current main-thread work,
        // such as the first layout. The isFinishing check skips it if finish() was called in the
        // meantime, for example from initView.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onDelayLoad();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.resumePage(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.pausePage(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBasePresenter != null) {
            mBasePresenter.stop();
            mBasePresenter.detachView();
        }
    }

    /**
     * Results of activities started from this activity (the navigator starts them with the
     * activity) go on to the fragments on screen; results a fragment asked for itself reach it
     * through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request code with any of its upper 16 bits set was rewritten by the support
        // FragmentManager for a fragment's own request, so only plain codes are forwarded. For
        // example, 0x00010005 is skipped and 5 is forwarded. The null check covers an activity
        // with no fragments.
        if ((requestCode & 0xffff0000) != 0 || getSupportFragmentManager().getFragments() == null) {
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only added, visible BaseFragments receive the result, so fragments hidden by
            // switchContent do not act on it.
            if (fragment instanceof BaseFragment && fragment.isAdded() && !fragment.isHidden()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The fragment container of the content layout, or the content itself when the layout has none.
     */
    private int getFragmentContainerId() {
        // The lookup runs on each call, so it follows whichever layout is currently set.
        return findViewById(R.id.layout_fragment_container) != null
                ? R.id.layout_fragment_container : R.id.layout_base_content;
    }

    /**
     * A fragment made without arguments gets the activity's extras as its arguments.
     */
    public void showFragment(BaseFragment fragment) {
        // new Bundle copies the extras, so the fragment's arguments are a separate Bundle from the
        // intent's.
        if (fragment.getArguments() == null && getIntent().getExtras() != null) {
            fragment.setArguments(new Bundle(getIntent().getExtras()));
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can be
        // lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .replace(getFragmentContainerId(), fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Hides from (may be null) and shows to, adding it the first time, so each keeps its state.
     */
    public void switchContent(Fragment from, Fragment to) {
        // Switching to the fragment already shown does nothing, rather than hiding it and then
        // showing it again.
        if (from == to) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        // A fragment that was added earlier is only shown again, so its view and state survive; on
        // first use it is added to the container.
        if (to.isAdded()) {
            transaction.show(to);
        } else {
            transaction.add(getFragmentContainerId(), to);
        }
        transaction.commitAllowingStateLoss();
    }

    public void setSwipeBackEnable(boolean enable) {
    }

    public void setGoneToolbar() {
        mToolbarView.setVisibility(ToolbarView.GONE);
    }

    public void setToolbarTitle(int resId) {
        setToolbarTitle(getString(resId));
    }

    public void setToolbarTitle(String title) {
        // Setting a title also makes the toolbar visible again, undoing setGoneToolbar.
        mToolbarView.setVisibility(ToolbarView.VISIBLE);
        mToolbarView.setTitle(title);
    }

    public void setToolbarTitleColor(int colorRes) {
        mToolbarView.setTitleColor(colorRes);
    }

    public void setToolbarBackgroundColor(int colorRes) {
        mToolbarView.setBgColor(colorRes);
    }

    public void setToolbarLineGone() {
        mToolbarView.setLineGone();
    }

    public void setToolbarBackView() {
        setToolbarBackView(R.drawable.toolbar_arrow_left);
    }

    /**
     * The default back action simply finishes the activity.
     */
    public void setToolbarBackView(int drawableRes) {
        setToolbarLeft(drawableRes, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick() {
                finish();
            }
        });
    }

    public void setToolbarBackView(ToolbarView.OnToolbarLeftClickListener listener) {
        setToolbarLeft(R.drawable.toolbar_arrow_left, listener);
    }

    public void setToolbarLeft(int drawableRes, ToolbarView.OnToolbarLeftClickListener listener) {
        mToolbarView.setLeftRes(drawableRes);
        mToolbarView.setOnToolbarLeftClickListener(listener);
    }

    public void setToolbarRight(int drawableRes, ToolbarView.OnToolbarRightClickListener listener) {
        mToolbarView.setRightRes(drawableRes);
        mToolbarView.setOnToolbarRightClickListener(listener);
    }

    public void setToolbarRightGone() {
        mToolbarView.setToolbarRightGone();
    }

    public void setStatusBarColor(int colorRes) {
        // Window.setStatusBarColor exists only from API 21, so on older versions the call is
        // skipped and the status bar keeps its color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }
}
