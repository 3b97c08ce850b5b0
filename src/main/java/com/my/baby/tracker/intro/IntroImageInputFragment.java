/*
 * Fragment subclass declaring no members, so all behaviour comes from Fragment.
 */
package com.my.baby.tracker.intro;

import androidx.fragment.app.Fragment;

public class IntroImageInputFragment extends Fragment {
}
