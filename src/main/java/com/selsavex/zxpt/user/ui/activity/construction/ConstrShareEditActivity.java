/*
 * Hosts ConstrShareEditFragment under a toolbar with the construction-edit title and a back view.
 */
package com.selsavex.zxpt.user.ui.activity.construction;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.construction.ConstrShareEditFragment;

import java.util.ArrayList;

public class ConstrShareEditActivity extends CommonActivity{

    /**
     * Stores the comment, image URL list and template process id under fixed string keys; any
     * screen that reads them must use the same keys.
     */
    public static Intent getCallingIntent(Context context,String comment, ArrayList<String> imgUrlList, int templateProcessId){
        Intent intent = new Intent(context, ConstrShareEditActivity.class);
        intent.putExtra("intent.extra.COMMENT",comment);
        intent.putStringArrayListExtra("intent.extra.IMG_URL_LIST",imgUrlList);
        intent.putExtra("intent.extra.TEMPLATE_PROCESS_ID",templateProcessId);
        return intent;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_constr_edit);
        setToolbarBackView();
    }

    @Override
    protected BaseFragment getShowFragment() {
        return new ConstrShareEditFragment();
    }

}
