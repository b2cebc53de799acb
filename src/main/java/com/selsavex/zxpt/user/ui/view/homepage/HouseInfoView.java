/*
 * Shows one house record as a picture plus a caption, and turns taps on its picture, generate
 * button and message area into calls on its own listener interface. Every constructor inflates the
 * layout and wires the child views before anything can be bound. After that, bindInfo stores the
 * record and redraws from it. The record's state picks both the picture source and the caption.
 * Tap callbacks only fire once both a record and a listener have been set.
 */
package com.selsavex.zxpt.user.ui.view.homepage;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;

/**
 * 简述: 房屋信息的View
 */
public class HouseInfoView extends LinearLayout implements View.OnClickListener {
    /**
     * Set at the end of initView, which every constructor calls, so refreshView can tell that the
     * child views exist.
     */
    private boolean mIsInitView = false;
    private HouseInfoMode mInfo;
    private TextView mHouseInfoTv;
    private ImageView mTypePicIv;
    private OnClickListener mOnClickListener;

    public HouseInfoView(Context context) {
        super(context);
        initView(context);
    }

    public HouseInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HouseInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @TargetApi(21)
    public HouseInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Registers this view as the View.OnClickListener of three children; onClick then tells them
     * apart by their ids.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_house_info, this);
        mTypePicIv = (ImageView) findViewById(R.id.iv_type_pic);
        mTypePicIv.setOnClickListener(this);
        mHouseInfoTv = (TextView) findViewById(R.id.tv_info);
        findViewById(R.id.btn_generate).setOnClickListener(this);
        findViewById(R.id.ll_send_msg_to_desinger).setOnClickListener(this);
        mIsInitView = true;
    }

    private void refreshView() {
        if (mIsInitView) {
            if (mInfo != null) {
                // State 0 shows the upload placeholder, state 1 the matching drawable, and any
                // other value loads the record's diagram URL into the same ImageView.
                switch (mInfo.getState()) {
                    case 0:
                        mTypePicIv.setImageResource(R.drawable.default_upload_img);
                        break;
                    case 1:
                        mTypePicIv.setImageResource(R.drawable.house_type_matching);
                        break;
                    default:
                        String url = mInfo.getDiagram();
                        ImageLoadHelper.loadImageUrl(url, mTypePicIv);
                        break;
                }

                // State 0 gets a fixed caption; any other state fills the three arguments of the
                // house_info format string with city, house name and area.
                if (mInfo.getState() == 0) {
                    mHouseInfoTv.setText(R.string.house_type);
                } else {
                    mHouseInfoTv.setText(ResourceUtils.getString(R.string.house_info, mInfo.getCity(),
                            mInfo.getHouseName(), mInfo.getArea()));
                }
            }
        }
    }

    /**
     * Passing null keeps whatever the view last showed, because refreshView skips a null record.
     */
    public void bindInfo(HouseInfoMode info) {
        mInfo = info;
        refreshView();
    }

    @Override
    public void onClick(View v) {
        if(mOnClickListener==null || mInfo == null){
            return;
        }
        switch (v.getId()) {
            case R.id.iv_type_pic:
                // The picture tap also hands over the record's state, the same value that chose
                // the picture.
                mOnClickListener.ivOnclick(v,mInfo.getState());
                break;
            case R.id.btn_generate:
                mOnClickListener.btnOnclick(v);
                break;
            case R.id.ll_send_msg_to_desinger:
                mOnClickListener.helpOnclick(v);
                break;
        }
    }

    /**
     * Inside this class OnClickListener names the nested interface, so this is an overload beside
     * View's setOnClickListener, not a replacement. It sets the target that onClick forwards to.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public interface OnClickListener {
        void ivOnclick(View v, int state);

        void btnOnclick(View v);

        void helpOnclick(View v);
    }
}
