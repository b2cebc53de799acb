/*
 * Opens the requirement question fragment inside the shared CommonActivity shell, with a titled
 * toolbar and a back control; the id given to getCallingIntent travels under
 * "intent.extra.QUESTION_ID".
 */
package com.selsavex.zxpt.user.ui.activity.house_requirements;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.house_requirements.RequirementQuestionFragment;

public class RequirementQuestionActivity extends CommonActivity{


    public static Intent getCallingIntent(Context context,int labelId){
        Intent intent = new Intent(context,RequirementQuestionActivity.class);
        intent.putExtra("intent.extra.QUESTION_ID",labelId);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return RequirementQuestionFragment.getInstance();
    }

    @Override
    protected void initView() {
        // Only the toolbar is set up here; the content fragment comes from getShowFragment.
        setToolbarTitle(R.string.toolbar_no_idea);
        setToolbarBackView();
    }
}
