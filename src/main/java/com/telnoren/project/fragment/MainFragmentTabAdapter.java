/*
 * Switches fragments in one container as the checked button of a RadioGroup changes. The
 * constructor adds the default fragment and registers the adapter as the group's listener. A check
 * finds the button's position among the group's children and uses it as the index into fragments,
 * so both must be in the same order. The target is added on its first selection, every other
 * fragment is hidden, and currentTab is updated for getCurrentFragment. An optional extra listener
 * then receives the group, the checked id and the index.
 */
package com.telnoren.project.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

public class MainFragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup rgs;
    private List<BaseFragment> fragments;
    private int fragmentContentId;
    /**
     * Index into fragments of the visible tab; set from defaultIndex and then changed only by
     * showTab.
     */
    private int currentTab;
    /**
     * Optional; when null, switches run without the extra callback.
     */
    private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;
    private FragmentActivity fragmentActivity;

    public MainFragmentTabAdapter(FragmentActivity fragmentActivity, List<BaseFragment> fragments,
                                  int fragmentContentId, RadioGroup rgs, int defaultIndex) {
        // Any exception, such as defaultIndex outside fragments, is printed and swallowed; if it
        // happens before the listener is set, later checks do not switch tabs.
        try {
            this.fragments = fragments;
            this.rgs = rgs;
            this.fragmentActivity = fragmentActivity;
            this.fragmentContentId = fragmentContentId;
            this.currentTab = defaultIndex;
            // 显示默认页
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
            ft.add(fragmentContentId, fragments.get(defaultIndex));
            ft.commitAllowingStateLoss();
            rgs.setOnCheckedChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the fragment at index to the container without hiding the others or changing
     * currentTab.
     */
    public void setItem(int index) {
        try {
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
            ft.add(fragmentContentId, fragments.get(index));
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }

    /**
     * Only replaces the group searched for button ids; the listener stays on the group passed to
     * the constructor.
     */
    public void setRgs(RadioGroup rgs) {
        this.rgs = rgs;
    }

    /**
     * 根据id选中一个fragment
     */
    public void selectedItem(RadioGroup group, int checkedId) {
        // Exceptions here are dropped silently, while the listener path lets them reach the
        // RadioGroup.
        try {
            onCheckedSelected(group, checkedId);
        } catch (Exception e) {
        }
    }

    /**
     * 切换到选中id对应的fragment
     */
    private void onCheckedSelected(RadioGroup group, int checkedId) {
        // Example: checking the group's third child gives i = 2, so fragments.get(2) is shown.
        for (int i = 0; i < rgs.getChildCount(); i++) {
            if (rgs.getChildAt(i).getId() == checkedId) {
                BaseFragment fragment = fragments.get(i);
                FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
                // hide and show do not run fragment lifecycle callbacks, so onPause and onResume
                // are called directly on the outgoing fragment and on an already-added target.
                getCurrentFragment().onPause(); // 暂停当前tab
                if (fragment.isAdded()) {
                    fragment.onResume(); // 启动目标tab的onResume()
                } else {
                    ft.add(fragmentContentId, fragment);
                }
                showTab(i); // 显示目标tab
                ft.commitAllowingStateLoss();
                // 设置其他需要对RadioGroup选中动作监听的地方的监听器
                if (onRgsExtraCheckedChangedListener != null) {
                    onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(group, checkedId, i);
                }
            }
        }
    }

    /**
     * RadioGroup的OnCheckedChangeListener切换监听器
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        onCheckedSelected(group, checkedId);
    }

    /**
     * 切换tab
     */
    private void showTab(int idx) {
        // Each fragment gets its own transaction; commitAllowingStateLoss does not throw when the
        // activity state is already saved.
        for (int i = 0; i < fragments.size(); i++) {
            BaseFragment fragment = fragments.get(i);
            FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
            if (idx == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        currentTab = idx; // 更新目标tab为当前tab
    }

    /**
     * 获取当前tab的索引
     */
    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 获取当前的fragment
     */
    public BaseFragment getCurrentFragment() {
        return fragments.get(currentTab);
    }

    public OnRgsExtraCheckedChangedListener getOnRgsExtraCheckedChangedListener() {
        return onRgsExtraCheckedChangedListener;
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
        this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
    }

    // 切换tab的额外功能
    public static class OnRgsExtraCheckedChangedListener {
        /**
         * Empty by default so subclasses override it; index is the checked button's position, the
         * same index used into fragments.
         */
        public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
        }
    }
}
