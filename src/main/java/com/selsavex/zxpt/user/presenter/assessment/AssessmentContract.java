/*
 * Groups the view and presenter types of the assessment detail screen: the view offers three
 * display calls that each take the loaded detail model, and the presenter adds nothing beyond
 * PageLoader.
 */
package com.selsavex.zxpt.user.presenter.assessment;

import com.selsavex.zxpt.user.model.json.assessment.AssessmentDetailModel;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class AssessmentContract {

    public static interface AssessmentView extends BaseView{

        public void showNormalViews(AssessmentDetailModel data);

        public void showAlreadyAssessed(AssessmentDetailModel data);

        public void showNotAssessed(AssessmentDetailModel data);
    }

    public static interface Presenter extends PageLoader{
    }
}
