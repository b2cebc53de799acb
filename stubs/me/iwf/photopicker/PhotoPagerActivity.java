// Stand-in for PhotoPicker (me.iwf.photopicker): PhotoPagerActivity shows the photos given under "photos" (paths or
// URLs) in a pager, starting at "current_item", with "n/total" above them.
package me.iwf.photopicker;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The library's PhotoPagerActivity can delete a photo and hands the remaining list back as its
 * result; this stub only shows the photos and sets no result.
 */
public class PhotoPagerActivity extends Activity {

    private static final String EXTRA_CURRENT_ITEM = "current_item";
    private static final String EXTRA_PHOTOS = "photos";

    private ArrayList<String> mPhotos;
    private TextView mTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photopicker_pager);
        mPhotos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (mPhotos == null) {
            mPhotos = new ArrayList<>();
        }
        mTvTitle = (TextView) findViewById(R.id.photopicker_pager_title);
        ViewPager pager = (ViewPager) findViewById(R.id.photopicker_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                PhotoLoader.load(PhotoPagerActivity.this, mPhotos.get(position), image,
                        getResources().getDisplayMetrics().widthPixels);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        int current = Math.max(0, Math.min(mPhotos.size() - 1, getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0)));
        pager.setCurrentItem(current, false);
        showPosition(current);
    }

    private void showPosition(int position) {
        mTvTitle.setText(mPhotos.isEmpty() ? "" : String.format(Locale.US, "%d/%d", position + 1, mPhotos.size()));
    }
}
