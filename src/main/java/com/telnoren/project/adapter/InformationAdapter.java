/*
 * Shows InformationBean items in a RecyclerView as rows with a square image, a square text panel,
 * a title, a remark and a read count. onCreateViewHolder inflates the row into an
 * InformationHolder bound by ButterKnife. onBindViewHolder sizes both squares from a width fixed
 * in the constructor and fills the texts from the bean. Tapping a row hands its url, title and
 * remark to Utils.goToWebView.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.bean.InformationBean;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder> {
    private Activity context;
    private List <InformationBean> datas;
    /**
     * Side length in pixels shared by the image and the text panel, computed once at construction.
     */
    private int imgRealWidth = 0;

    public InformationAdapter(Activity context, List <InformationBean> datas) {
        this.context = context;
        this.datas = datas;
        // Half of the reported screen width; for example, 720 gives 360.
        imgRealWidth = Utils.getScreenWidth (context) / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from (context).inflate (R.layout.adapter_information, parent, false);
        return new InformationHolder (view);
    }

    class InformationHolder extends RecyclerView.ViewHolder {

        @BindView (R.id.imgview)
        ImageView imgview;
        @BindView (R.id.tvTitle)
        TextView tvTitle;
        @BindView (R.id.tvContent)
        TextView tvContent;
        @BindView (R.id.tvTime)
        TextView tvTime;
        @BindView (R.id.linearContent)
        LinearLayout linearContent;
        @BindView (R.id.linearItem)
        LinearLayout linearItem;

        public InformationHolder(View itemView) {
            super (itemView);
            ButterKnife.bind (this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // All binding sits behind this check, including the texts and the click handler, so with a
        // width of 0 nothing in the row is set.
        if (holder instanceof InformationHolder && imgRealWidth != 0) {
            ViewGroup.LayoutParams imgParams1 = ((InformationHolder) holder).imgview.getLayoutParams ();
            imgParams1.height = imgParams1.width = imgRealWidth;
            ((InformationHolder) holder).imgview.setLayoutParams (imgParams1);

            // This cast requires the parent of linearContent in the row layout to be a
            // LinearLayout.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ((InformationHolder) holder).linearContent.getLayoutParams ();
            linearParams.height = linearParams.width = imgRealWidth;
            ((InformationHolder) holder).linearContent.setLayoutParams (linearParams);

            // Final so the click listener below can read the bean for this binding.
            final InformationBean bean = datas.get (position);
            Utils.GlideImage (context, bean.getImage_url (), ((InformationHolder) holder).imgview);
            ((InformationHolder) holder).tvTitle.setText (bean.getTitle ());
            ((InformationHolder) holder).tvContent.setText (bean.getRemark ());
            ((InformationHolder) holder).tvTime.setText (bean.getRead_num () + " 阅读");

            ((InformationHolder) holder).linearItem.setOnClickListener (new View.OnClickListener () {
                @Override
                public void onClick(View view) {
                    Utils.goToWebView (context, bean.getUrl (), "资讯", bean.getTitle (), bean.getRemark ());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size ();
    }

}
