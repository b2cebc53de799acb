/*
 * Shows the details of a bound safeguard: the expiry date and the bound phone number, each filled
 * into its own string resource. init inflates view_safeguard_bind into this LinearLayout and keeps
 * its two text views, and the setters write into them.
 */
package com.selsavex.zxpt.user.ui.view.safeguard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Panel of the safeguard details screen once the insurance is bound: expiry date and the bound
 * phone number.
 */
public class SafeguardDetailsBindView extends LinearLayout {

    /**
     * Filled by setExpiryDate and setPhoneNumber respectively, so both setters depend on init
     * having found these views.
     */
    private TextView mTvExpiryDate;
    private TextView mTvPhoneNumber;

    public SafeguardDetailsBindView(Context context) {
        super(context);
        init(context);
    }

    public SafeguardDetailsBindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_safeguard_bind, this);
        mTvExpiryDate = (TextView) findViewById(R.id.tv_safeguard_expiry_date);
        mTvPhoneNumber = (TextView) findViewById(R.id.tv_safeguard_bind_phone);
    }

    /**
     * The server's end_date, in milliseconds.
     */
    public void setExpiryDate(long expiryDate) {
        // Formats in the default time zone and locale, with a new SimpleDateFormat on each call.
        // For example, 0 in a UTC zone gives "1970-01-01".
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(expiryDate));
        mTvExpiryDate.setText(ResourceUtils.getString(R.string.safeguard_expiry_date, date));
    }

    public void setPhoneNumber(String phoneNumber) {
        // The number is passed unchanged as the argument of safeguard_bind_phone.
        mTvPhoneNumber.setText(ResourceUtils.getString(R.string.safeguard_bind_phone, phoneNumber));
    }
}
