package com.fenvatec.thwimbe;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Fragment with no layout or state of its own; onCreate only calls the superclass.
 */
public class TwoFragment extends Fragment {

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TwoFragment() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }



}
