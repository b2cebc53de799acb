/*
 * Shows a queue of dialogs one after another on a host fragment. Dialogs are added in order,
 * show() displays the first, and each dismissal calls onDialogDismissListener, which shows the
 * next. mIndex holds the next position and is never reset, so once the last dialog has been shown
 * a second show() does nothing.
 */
package com.selsavex.zxpt.user.ui.dialog.guide;

import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.MyBaseDialogFragment;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GuideDialogHelper implements BaseDialogFragment.OnDialogDismissListener {
    private List<BaseDialogFragment> mDialogList = new ArrayList<>();
    private BaseFragment mBaseFragment;
    private int mIndex;

    public GuideDialogHelper(BaseFragment baseFragment) {
        mBaseFragment = baseFragment;
    }

    private void showSingle() {
        // The listener is registered before the dialog is shown, then mIndex advances; with three
        // dialogs, indexes 0, 1 and 2 are shown and the fourth call finds mIndex 3 and stops.
        if (mIndex < mDialogList.size()) {
            BaseDialogFragment baseDialogFragment = mDialogList.get(mIndex);
            baseDialogFragment.setOnDialogDismissListener(this);
            mBaseFragment.showDialog(baseDialogFragment);
            mIndex++;
        }
    }

    public void addGuideDialog(MyBaseDialogFragment baseDialogFragment) {
        mDialogList.add(baseDialogFragment);
    }

    @Override
    public void onDialogDismissListener() {
        showSingle();
    }

    public void show(){
        if(mDialogList!=null&&mDialogList.size()>0){
            showSingle();
        }
    }
}
