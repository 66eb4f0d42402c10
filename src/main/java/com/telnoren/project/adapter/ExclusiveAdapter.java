/*
 * Fills a grid of six cells from three parallel arrays indexed by position: NAMES gives each cell
 * its text, SCREENS gives the activity a click opens and CODES gives the "code" extra passed to
 * it. When the SCREENS entry is null, a click instead passes index 2 and the cell's name to
 * MainActivity.setIndexFrag and finishes the hosting activity.
 */
package com.telnoren.project.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnoren.project.MainActivity;
import com.telnoren.project.R;
import com.telnoren.project.Util.Utils;
import com.telnoren.project.activity.BigkToActivity;
import com.telnoren.project.activity.GeniusDebutActivity;
import com.telnoren.project.activity.ONEWORLD_Activity;
import com.telnoren.project.activity.StartMeetActivity;

/**
 * 独家 grid: the six exclusive columns of ExclusiveFragment, opening the same screens.
 */
public class ExclusiveAdapter extends RecyclerView.Adapter<ExclusiveAdapter.ExclusiveHolder> {

    /**
     * The three arrays must keep the same length and order, because getItemCount uses NAMES.length
     * and a click indexes SCREENS and CODES by the same position.
     */
    private static final String[] NAMES = {Utils.OneWorld, Utils.TianCai, Utils.DaK, "k-活动", Utils.MingXing, "投票"};
    /**
     * The null codes sit exactly where SCREENS is null, so no activity is started with a null
     * code.
     */
    private static final String[] CODES = {"m_cover", "m_tiancai", "m_dak", null, "m_mingxing", null};
    private static final Class[] SCREENS = {ONEWORLD_Activity.class, GeniusDebutActivity.class, BigkToActivity.class, null,
            StartMeetActivity.class, null};
    private Activity context;

    public ExclusiveAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public ExclusiveHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExclusiveHolder(LayoutInflater.from(context).inflate(R.layout.adapter_exclusive, parent, false));
    }

    @Override
    public void onBindViewHolder(ExclusiveHolder holder, final int position) {
        holder.tvName.setText(NAMES[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Positions 3 and 5 take this branch; for example, clicking "投票" sends index 2
                // with "投票" and then closes this screen.
                if (SCREENS[position] == null) {//活动 tab of the main page
                    MainActivity.setIndexFrag(2, NAMES[position]);
                    context.finish();
                    return;
                }
                Intent intent = new Intent(context, SCREENS[position]);
                intent.putExtra("code", CODES[position]);
                context.startActivity(intent);
                // The transition is set right after startActivity so that it applies to the screen
                // just opened.
                Utils.setAnim(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    class ExclusiveHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ExclusiveHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }
    }
}
