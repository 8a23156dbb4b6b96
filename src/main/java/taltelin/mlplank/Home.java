/*
 * Fragment that shows the latest body measurements and strength level, a pager of program cards,
 * and buttons that open the measurement, strength-check and history screens. onCreateView inflates
 * the layout, builds the slider helper around the pager, binds the annotated views and wires the
 * buttons. onStart refreshes the text and reloads the slider each time the fragment becomes
 * visible. Child card fragments reach this fragment as their parent and call updateSliders or
 * updateSlidersDB to refresh the pager.
 */
package taltelin.mlplank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.Locale;

import taltelin.mlplank.classes.MainSliderClass;
import taltelin.mlplank.classes.Strength;
import taltelin.mlplank.classes.measure.Converter;
import taltelin.mlplank.classes.measure.MData;
import taltelin.mlplank.helpers.Utils;

public class Home extends Fragment {

    @BindView(R.id.fhProgramsSlider)
    ViewPager fhProgramsSlider;
    @BindView(R.id.fhChest)
    TextView fhChest;
    @BindView(R.id.fhWaist)
    TextView fhWaist;
    @BindView(R.id.fhHips)
    TextView fhHips;
    @BindView(R.id.fhWeight)
    TextView fhWeight;
    @BindView(R.id.fhStrengthLevel)
    TextView fhStrengthLevel;
    @BindView(R.id.fhStrengthLevelDate)
    TextView fhStrengthLevelDate;
    private Unbinder unbinder;
    private MainSliderClass mainSliderClass;

    static Home init(){
        Home home = new Home();

        return home;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The slider helper gets the child fragment manager, so the card fragments are nested here
        // and getParentFragment returns this Home.
        mainSliderClass = new MainSliderClass(rootView.findViewById(R.id.fhProgramsSlider), getContext(), getChildFragmentManager());
        unbinder = ButterKnife.bind(this, rootView);
        // Each listener checks for a null activity, because getActivity returns null once the
        // fragment is no longer attached; -1 is passed to AddMeasure as is.
        rootView.findViewById(R.id.fhAddMeasurement).setOnClickListener(v1 -> {if(getActivity()!=null)AddMeasure.Start(getActivity(),  -1);});
        rootView.findViewById(R.id.fhStrengthCheck).setOnClickListener(v -> {if(getActivity()!=null)StrengthCheck.Start(getActivity());});
        rootView.findViewById(R.id.fhHistory).setOnClickListener(v -> {if(getActivity()!=null)History.Start(getActivity());});
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this runs on every start, values changed on the screens opened from here show up
        // when the user returns.
        fillMeasureData();
        mainSliderClass.updateDB();
        mainSliderClass.setCurrentPosition();
    }

    private void fillMeasureData(){
        MData mData = new MData(getContext());
        Converter conv = new Converter(getContext());
        // A missing measurement shows a dash. Chest, waist and hips are cut to whole numbers by
        // intValue before conversion, while weight is passed as is.
        fhChest.setText(mData.hasGryd ? conv.getValueEmpty(mData.gryd.intValue(), true) : "-");
        fhWaist.setText(mData.hasTalia ? conv.getValueEmpty(mData.talia.intValue(), true) : "-");
        fhHips.setText(mData.hasBedra ? conv.getValueEmpty(mData.bedra.intValue(), true) : "-");
        fhWeight.setText(mData.hasWeight ? conv.getValWe(mData.weight, true) : "-");
        Strength strength = new Strength(getContext());
        // Locale.US keeps the level's digits in ASCII whatever the device locale is.
        fhStrengthLevel.setText(String.format(Locale.US, "%d (%s)", strength.ldoing, Utils.getTimeWrite(strength.ldoing)));
        fhStrengthLevelDate.setText(String.format("%s %s.", getString(R.string.fhStrengthLevelDate), Utils.getDateLine(strength.mdate, ".")));
    }

    void updateSliders(){
        mainSliderClass.update();
    }
    void updateSlidersDB(){
        mainSliderClass.updateDB();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment keeps no views once its view hierarchy is
        // gone.
        unbinder.unbind();
    }
}
