package com.dalnovo.Sharka.Dev.pre_approved_designs;

import androidx.fragment.app.Fragment;

/**
 * The consultant screen that the toolbar's consultant button opens; the screens hide that button
 * and hand it no consultant, so it shows nothing of its own.
 */
public class PADConsultantDetailsFragment extends Fragment {
}
