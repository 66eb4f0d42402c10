/*
 * Item click callback receiving the clicked view and its list position.
 */
package com.telnoren.project.listener;

import android.view.View;

public interface OnItemActionListener {
    void onItemClickListener(View v, int position);
}
