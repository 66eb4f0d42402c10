// Stand-in for the swipe-menu list: a ListView whose rows show their menu buttons at the row's end and report which was clicked.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SwipeMenuListView extends ListView {
    public static final int DIRECTION_LEFT = 1;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context) {
        super(context);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    // The menus are always shown at the row's end (where a left swipe would bring them), so nothing slides.
    public void setSwipeDirection(int direction) {
    }

    /**
     * The interpolators are ignored because no menu ever slides; the library uses them when it
     * opens and closes a menu.
     */
    public void setCloseInterpolator(Interpolator interpolator) {
    }

    public void setOpenInterpolator(Interpolator interpolator) {
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    private class MenuRow extends LinearLayout {
        final SwipeMenu menu = new SwipeMenu();
        int position;

        MenuRow(Context context) {
            super(context);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setTextColor(item.titleColor);
                button.setBackground(item.background);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onMenuItemClickListener != null) {
                            // The returned flag is ignored; in the library, false closes the
                            // opened menu, but here menus are always shown.
                            onMenuItemClickListener.onMenuItemClick(position, menu, index);
                        }
                    }
                });
                addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
            }
        }
    }

    private class MenuAdapter extends BaseAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Only the count, the items, the ids and the views are passed on. Item view types are not
         * passed on, so the list treats all rows as one type, while the library's adapter forwards
         * them and builds one menu per type.
         */
        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = (MenuRow) convertView;
            if (row == null) {
                row = new MenuRow(getContext());
            }
            View old = row.getChildCount() > row.menu.items.size() ? row.getChildAt(0) : null;
            View content = adapter.getView(position, old, parent);
            if (content != old) {
                if (old != null) {
                    row.removeViewAt(0);
                }
                row.addView(content, 0, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            row.position = position;
            return row;
        }
    }
}
