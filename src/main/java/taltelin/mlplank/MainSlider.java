/*
 * Fragment that draws one program card inside the Home pager: name, difficulty icon, picture,
 * background, day count and completion progress, plus start, view and edit buttons. init packs the
 * program id, completed count, day total and name into the arguments bundle, and onCreateView
 * reads them back, fills the views and wires the clicks. Clicks may open the program, make it
 * active, start its next workout or open Money2, and edits and activation ask the parent Home to
 * refresh its pager.
 */
package taltelin.mlplank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import java.util.Locale;

import taltelin.mlplank.classes.Money;
import taltelin.mlplank.classes.program.Complex;
import taltelin.mlplank.classes.program.ComplexAdd;
import taltelin.mlplank.classes.program.ComplexInfo;

public class MainSlider extends Fragment {

    /**
     * Keys of the arguments bundle; init writes MainSlider.completed because its parameter of the
     * same name shadows this constant.
     */
    private static final String complexIDE = "complexIDE";
    private static final String completed = "completed";
    private static final String nameE = "nameE";
    private static final String totalE = "totalE";
    @BindView(R.id.ms1Name)
    TextView ms1Name;
    @BindView(R.id.ms1Hard)
    ImageView ms1Hard;
    @BindView(R.id.ms1ProgressDays)
    TextView ms1ProgressDays;
    @BindView(R.id.ms1ProgressT)
    TextView ms1ProgressT;
    @BindView(R.id.ms1Progress)
    ProgressBar ms1Progress;
    @BindView(R.id.ms1Icon)
    ImageView ms1Icon;
    @BindView(R.id.ms1BG)
    RelativeLayout ms1BG;
    @BindView(R.id.ms1Start)
    Button ms1Start;
    @BindView(R.id.msEdit)
    ImageView msEdit;
    @BindView(R.id.ms1View)
    Button ms1View;
    private int complexID = 1,
            completedTotal = 1;
    private String name = "";
    private int total = 1;
    private Unbinder unbinder;
    /**
     * Whether this card's program is the stored active one; it is set once in onCreateView and
     * read by the start button.
     */
    private boolean isComplexActive;

    public static MainSlider init(int complexID, int completed, int total, String name){
        Bundle args = new Bundle();
        args.putInt(complexIDE, complexID);
        args.putInt(MainSlider.completed, completed);
        args.putString(nameE, name);
        args.putInt(totalE, total);
        MainSlider fragment = new MainSlider();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_slider, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        Bundle args = getArguments();
        // Without arguments the layout comes back unfilled and with no click listeners.
        if(args!=null){
            total = args.getInt(totalE, 1);
            name = args.getString(nameE, "");
            complexID = args.getInt(complexIDE, 1);
            completedTotal = args.getInt(completed, 1);
            ms1Name.setText(name);
            ms1Hard.setImageResource(ComplexInfo.getHardLevel(complexID));
            Glide.with(this).load(ComplexInfo.getProgramIcon(getContext(), complexID)).into(ms1Icon);
            ms1BG.setBackground(ContextCompat.getDrawable(getContext(), ComplexInfo.getBG(complexID)));
            ms1ProgressDays.setText(String.format(Locale.US, "%s: %d.", getString(R.string.days), total));
            // Completion is a percentage that is cut down when cast to int: 3 of 20 days gives
            // 15.0 and shows "3/20 (15%)", and 7 of 30 gives 23.33 and shows 23%.
            float percent = completedTotal * 100.f/total;
            ms1ProgressT.setText(String.format(Locale.US, "%s: %d/%d (%d%%)", getString(R.string.completed), completedTotal, total, (int)percent));
            // The bar's maximum is the day total, so progress is counted in days, not percent.
            ms1Progress.setMax(total);
            ms1Progress.setProgress(completedTotal);
            isComplexActive = complexID == Complex.getActiveComplex(getContext());
            ms1View.setVisibility(isComplexActive ? View.VISIBLE : View.GONE);
            ms1Start.setText(getString(isComplexActive ? R.string.start : R.string.startProgram));
            // The edit icon shows only for programs that Complex.isCreated accepts, but the next
            // check can show it anyway for program 3.
            msEdit.setVisibility(Complex.isCreated(complexID) ? View.VISIBLE: View.GONE);
            // Program 3 without Money.isProEnabled gets the pro icon in the edit slot and a
            // different start label, and both its edit and start clicks lead to Money2.
            if(complexID==3 && !Money.isProEnabled(getContext())){
                msEdit.setVisibility(View.VISIBLE);
                msEdit.setImageResource(R.drawable.ic_action_pro);
                ms1Start.setText(getString(R.string.getProgram));
            }
            // This check comes last, so a program with zero days always shows the add-workout
            // label and overrides both earlier labels.
            if(total==0){
                ms1Start.setText(getString(R.string.addWorkout));
            }
            rootView.findViewById(R.id.ms1View).setOnClickListener(v -> {
                if(getActivity()==null) return;
                ViewComplex.Start(getActivity(), complexID);
            });
            // When editing finishes, the callback reloads the parent's pager from the database
            // unless this card has been detached in the meantime.
            rootView.findViewById(R.id.msEdit).setOnClickListener(v -> {
                if(getActivity()==null) return;
                if(complexID==3 && !Money.isProEnabled(getContext())){
                    Money2.Start(getActivity());
                    return;
                }
                    ComplexAdd.EditProgram(getActivity(), complexID, () -> {
                        if(isDetached()) return;
                        if (getParentFragment() != null) {
                            ((Home) getParentFragment()).updateSlidersDB();
                        }
                    });
            });
            // The checks run in order: an empty program opens the viewer, a locked program 3 opens
            // Money2, the active program starts its next workout, and any other program becomes
            // the active one.
            rootView.findViewById(R.id.ms1Start).setOnClickListener(v -> {
                if (getActivity() == null) return;
                if (total == 0) {
                    ViewComplex.Start(getActivity(), complexID);
                    return;
                }
                if (complexID == 3 && !Money.isProEnabled(getContext())) {
                    Money2.Start(getActivity());
                    return;
                }
                if (isComplexActive) {
                    StartTraining.StartNextWorkout(getActivity());
                } else {
                    // The label changes at once, and then the parent is asked to refresh its
                    // slider through updateSliders.
                    Complex.setActiveComplex(getActivity(), complexID);
                    ms1Start.setText(getString(R.string.start));
                    if (isDetached()) return;
                    if (getParentFragment() != null) {
                        ((Home) getParentFragment()).updateSliders();
                    }
                }
            });
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
