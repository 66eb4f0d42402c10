/*
 * Shows a list of images, each cell made square at half the screen width, with a title and with a
 * VIP badge when the item is flagged. The width is computed once in the constructor and applied in
 * getView. getView reuses row views through an ImgHolder kept in the row tag.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.ImgBean;

import java.util.List;

public class FrgImgAdapter extends BaseAdapter {
    private Context context;
    private List<ImgBean> datas;
    private int imgRealWidth = 0;//图片宽

    /**
     * context must be an Activity, since it is cast to one to measure the screen.
     */
    public FrgImgAdapter(Context context, List<ImgBean> datas) {
        this.context = context;
        this.datas = datas;
        imgRealWidth=Utils.getScreenWidth((Activity) context)/2;//屏幕宽度一半
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ImgHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_img, null);
            holder = new ImgHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.img);
            holder.tvTime = (TextView) view.findViewById(R.id.tvTime);
            holder.imgVip = (ImageView) view.findViewById(R.id.imgVip);
            view.setTag(holder);
        } else {
            holder = (ImgHolder) view.getTag();
        }

        // Skipped while the width is 0. Otherwise the height is set to half the screen width (for
        // example, 540 on a 1080-pixel-wide screen), so the cell is square when its width matches.
        if (imgRealWidth != 0) {
            // The cast requires the img view's parent in adapter_img to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
            params.height = imgRealWidth;//方形
            holder.imageView.setLayoutParams(params);
        }
        ImgBean bean = datas.get(i);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Utils.GlideBannerImage(context, bean.getImage_url(), holder.imageView);
        holder.tvTime.setText(bean.getTitle());

        // An is_vip of 0 hides the badge; any other value shows it.
        if (bean.getIs_vip() == 0) {
            holder.imgVip.setVisibility(View.GONE);
        } else {
            holder.imgVip.setVisibility(View.VISIBLE);
        }

        return view;
    }

    class ImgHolder {
        public ImageView imageView;//图片
        public TextView tvTime;//上传时间
        public ImageView imgVip;//是否是VIP
    }
}
