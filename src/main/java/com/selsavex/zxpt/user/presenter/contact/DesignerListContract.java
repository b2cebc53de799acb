/*
 * Declares what a designer list presenter can ask its view to do: show login state, unread counts,
 * a service assessment, grouped friends, a decoration manager, H5 activities and a no-group-buying
 * dialog.
 */
package com.selsavex.zxpt.user.presenter.contact;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;
import com.selsavex.zxpt.user.model.json.personal_service.PersonalServiceAssessmentModel;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendGroupModel;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendModel;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.request.personalservice.H5ActivityModel;

import java.util.List;

public class DesignerListContract {

    public interface DesignerListView extends BaseView {

        void showRongManagerBottomLine(boolean isLogin);

        void refreshRongManagerUnreadCount(int count);

        void refreshDesignerUnreadCount();

        void showServiceAssessment(PersonalServiceAssessmentModel personalServiceAssessmentModel);

        void showDesignerList(List<FriendGroupModel> friendGroupModels);

        void showDecorationManager(FriendModel friendModel);

        void showLoginStatus();

        void showLogoutStatus();

        void showH5Activity(List<H5ActivityModel> h5ActivityModels);

        void showNoGroupBuyingDialog();
    }

    /**
     * Adds no members of its own, so an implementing presenter takes on only the PageLoader
     * methods.
     */
    public interface DesignerListSubContract extends PageLoader {

    }

}
