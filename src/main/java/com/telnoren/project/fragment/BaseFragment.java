package com.telnoren.project.fragment;

import android.support.v4.app.Fragment;

/**
 * base
 */

public class BaseFragment extends Fragment {
}
