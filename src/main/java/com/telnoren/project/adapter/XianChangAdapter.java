/*
 * Lists on-site entries, each with a title, a creation time and up to three pictures in a row. The
 * constructor takes a third of the width Utils.getScreenWidth reports. Each bind, when that value
 * is nonzero, sets it as the height of all three picture views. The bean's image_url is treated as
 * a comma-separated list. For one to three pieces, the count decides how many of img1 to img3 are
 * loaded through Utils.GlideImage and shown, and the rest are made invisible so they still hold
 * their space. Tapping the row opens the bean's URL through Utils.goToWebView.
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
import com.telnoren.project.bean.XianChangBean;

import java.util.List;

public class XianChangAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private List<XianChangBean> datas;
    private int imgRealWidth = 0;

    public XianChangAdapter(Activity context, List<XianChangBean> datas) {
        this.context = context;
        this.datas = datas;
        // A reported width of 1080 gives 360, the height used for each picture. A width below 3
        // gives 0, and the resizing is skipped.
        imgRealWidth = Utils.getScreenWidth(context) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View recordView = LayoutInflater.from(context).inflate(R.layout.adapter_xianchang, parent, false);
        return new XianChangHolder(recordView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof XianChangHolder) {

            if (imgRealWidth != 0) {
                XianChangHolder mholder = (XianChangHolder) holder;
                // Only heights change; widths stay as inflated. The cast needs each picture's
                // parent to be a LinearLayout.
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) mholder.img1.getLayoutParams();
                layoutParams1.height = imgRealWidth;
                mholder.img1.setLayoutParams(layoutParams1);

                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) mholder.img2.getLayoutParams();
                layoutParams2.height = imgRealWidth;
                mholder.img2.setLayoutParams(layoutParams2);

                LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) mholder.img3.getLayoutParams();
                layoutParams3.height = imgRealWidth;
                mholder.img3.setLayoutParams(layoutParams3);
            }

            // Unlike the sizing above, the data binding runs even when imgRealWidth is 0.
            final XianChangBean bean = datas.get(position);

            // getImage_url must be non-null here. A value without a comma is taken as one URL and
            // goes to the else branch.
            if (bean.getImage_url().contains(",")) {
                String[] imgs = bean.getImage_url().split(",");
                // split drops trailing empty strings. So a value made only of commas, such as ",",
                // yields an empty array and hides the whole picture row.
                if (imgs.length == 0) {
                    ((XianChangHolder) holder).linearImg.setVisibility(View.GONE);
                } else {
                    ((XianChangHolder) holder).linearImg.setVisibility(View.VISIBLE);

                    // "a," also lands here, because the trailing empty piece is dropped.
                    if (imgs.length == 1) {
                        Utils.GlideImage(context, imgs[0], ((XianChangHolder) holder).img1);

                        ((XianChangHolder) holder).img1.setVisibility(View.VISIBLE);
                        ((XianChangHolder) holder).img2.setVisibility(View.INVISIBLE);
                        ((XianChangHolder) holder).img3.setVisibility(View.INVISIBLE);
                    } else if (imgs.length == 2) {
                        // For example, "a,b" splits into two pieces: img1 and img2 load them, and
                        // img3 turns invisible so the three-slot layout keeps its shape.
                        Utils.GlideImage(context, imgs[0], ((XianChangHolder) holder).img1);
                        Utils.GlideImage(context, imgs[1], ((XianChangHolder) holder).img2);

                        ((XianChangHolder) holder).img1.setVisibility(View.VISIBLE);
                        ((XianChangHolder) holder).img2.setVisibility(View.VISIBLE);
                        ((XianChangHolder) holder).img3.setVisibility(View.INVISIBLE);
                    } else if (imgs.length == 3) {
                        Utils.GlideImage(context, imgs[0], ((XianChangHolder) holder).img1);
                        Utils.GlideImage(context, imgs[1], ((XianChangHolder) holder).img2);
                        Utils.GlideImage(context, imgs[2], ((XianChangHolder) holder).img3);

                        ((XianChangHolder) holder).img1.setVisibility(View.VISIBLE);
                        ((XianChangHolder) holder).img2.setVisibility(View.VISIBLE);
                        ((XianChangHolder) holder).img3.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // With no comma, the whole value is one picture for img1, and the other two slots
                // stay in place but hidden.
                Utils.GlideImage(context, bean.getImage_url(), ((XianChangHolder) holder).img1);

                ((XianChangHolder) holder).img1.setVisibility(View.VISIBLE);
                ((XianChangHolder) holder).img2.setVisibility(View.INVISIBLE);
                ((XianChangHolder) holder).img3.setVisibility(View.INVISIBLE);
            }

            ((XianChangHolder) holder).tvTitle.setText(bean.getTitle());
            ((XianChangHolder) holder).tvTime.setText(bean.getCreate_time());

            ((XianChangHolder) holder).linearItem.setOnClickListener(new View.OnClickListener() {
                // Reads from the bean captured at this bind. Because each bind sets a fresh
                // listener, a recycled row never opens an older entry.
                @Override
                public void onClick(View v) {
                    Utils.goToWebView(context, bean.getUrl(), "\u73b0\u573a", bean.getTitle(), bean.getRemark());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the supplied list and is read on every call.
        return datas.size();
    }

    class XianChangHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img1)
        ImageView img1;
        @BindView(R.id.img2)
        ImageView img2;
        @BindView(R.id.img3)
        ImageView img3;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.linearImg)
        LinearLayout linearImg;
        @BindView(R.id.linearItem)
        LinearLayout linearItem;

        public XianChangHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
