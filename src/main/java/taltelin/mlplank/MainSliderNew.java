/*
 * Fragment for the pager card that creates a new program. Its one button opens
 * ComplexAdd.CreateNewProgram, and when that finishes the parent Home reloads its slider from the
 * database.
 */
package taltelin.mlplank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import taltelin.mlplank.classes.program.ComplexAdd;

public class MainSliderNew extends Fragment {

    public static MainSliderNew init() {
        MainSliderNew fragment = new MainSliderNew();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_slider_new, container, false);
        rootView.findViewById(R.id.msnCreate).setOnClickListener(v -> {
            if(getActivity()==null) return;
            ComplexAdd.CreateNewProgram(getActivity(), () -> {
                // Skips the refresh if the card was detached while the create flow was open.
                if(isDetached()){
                    return;
                }
                if (getParentFragment() != null) {
                    ((Home)getParentFragment()).updateSlidersDB();
                }
            });
        });
        return rootView;
    }
}
