/*
 * Shows one card per entry in msc.complexesData, and the last entry always uses a second layout
 * that only offers creating a new program. Each earlier entry is read as a ComplexFData and
 * compared with the stored active complex, which decides the card's texts, what is visible and
 * what its buttons do. Program id 3 is locked unless Money.isProEnabled is true, and the buttons
 * on a locked card lead to Money2. Clicks that activate or edit a program call updateMe, which
 * rebuilds msc's data and rebinds every card, so cards that were active before are redrawn too.
 */
package taltelin.mlplank.helpers

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.util.Locale
import taltelin.mlplank.Money2
import taltelin.mlplank.R
import taltelin.mlplank.StartTraining
import taltelin.mlplank.ViewComplex
import taltelin.mlplank.classes.MainSliderClass
import taltelin.mlplank.classes.money.Money
import taltelin.mlplank.classes.program.Complex
import taltelin.mlplank.classes.program.ComplexAdd
import taltelin.mlplank.classes.program.ComplexInfo
import taltelin.mlplank.classes.program.DialogProgramInfo
import taltelin.mlplank.databinding.FragmentMainSliderBinding
import taltelin.mlplank.databinding.FragmentMainSliderNewBinding

class HomeProgramsListAdapter(private val mContext: Activity,
                              val msc: MainSliderClass
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    val hasPro = Money.isProEnabled(mContext)
    var activeComplex = Complex.getActiveComplex(mContext)

    override fun getItemViewType(position: Int): Int {
        // Only the last position gets type 1; with 4 entries, positions 0 to 2 are type 0 and
        // position 3 is type 1.
        return if (position < msc.complexesData.size - 1) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 1) {
            val binding = FragmentMainSliderNewBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return VH1(binding)
        } else {
            val binding = FragmentMainSliderBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return VH0(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val binding = (holder as VH0).binding

                // Every entry except the last must be a ComplexFData, or these casts throw
                // ClassCastException.
                val total = (msc.complexesData[position] as MainSliderClass.ComplexFData).total
                val title = (msc.complexesData[position] as MainSliderClass.ComplexFData).name
                val complex = (msc.complexesData[position] as MainSliderClass.ComplexFData).id
                val completed = (msc.complexesData[position] as MainSliderClass.ComplexFData).completed
                var completedDays = (msc.complexesData[position] as MainSliderClass.ComplexFData).activeDay
                // An activeDay of zero or less is shown as "day 1".
                if (completedDays <= 0) {
                    completedDays = 1
                }
                // The active id is read from Complex at bind time, so a rebind after
                // setActiveComplex picks up the change.
                val isActive = complex == Complex.getActiveComplex(mContext)
                Glide.with(mContext).load(ComplexInfo.getProgramIcon(mContext, complex)).into(binding.ms1Icon)
                binding.ms1Name.text = title
                binding.ms1BG.background = ContextCompat.getDrawable(mContext, ComplexInfo.getBG(complex))
                binding.ms1Hard.setImageResource(ComplexInfo.getHardLevel(complex))
                binding.ms1ProgressDays.text = String.format(Locale.US, "%s %d", mContext.getString(R.string.day), completedDays)
                // With completed 3 and total 8 this shows "3/8 (38%)", since %.0f rounds 37.5 up;
                // a total of 0 divides by 1 instead, so no division by zero occurs.
                binding.ms1ProgressT.text = String.format(
                    Locale.US,
                    "%d/%d (%.0f%%)",
                    completed,
                    total,
                    completed * 100f / (if (total == 0) 1 else total)
                )
                binding.ms1Progress.max = total
                binding.ms1Progress.progress = completed
                // The day label only shows on the active card when the program has workouts.
                binding.ms1ProgressDays.visibility = if (isActive && total > 0) View.VISIBLE else View.GONE
                val proEnabled = Money.isProEnabled(mContext)
                // isOpened is false only for program id 3 without pro.
                val isOpened = complex != 3 || proEnabled
                binding.ms1View.visibility = if (isActive) View.VISIBLE else View.GONE
                binding.ms1Start.text = mContext.getString(if(isActive) R.string.start else R.string.startProgram)
                if (total == 0) binding.ms1Start.text = mContext.getString(R.string.addWorkout)
                // Dialog action: 1 - view program, 2 - buy, 3 - make active
                var state = 1
                if (!isActive) {
                    state = 3
                }

                // A locked program overrides the state chosen above with 2 and the start text set
                // above; in the other branch the edit button's visibility is left as the layout or
                // an earlier binding set it.
                if (!isOpened && !proEnabled) {
                    state = 2
                    binding.ms1Edit.visibility = View.VISIBLE
                    binding.ms1Edit.setImageResource(R.drawable.ic_lock)
                    binding.ms1Start.text = mContext.getString(R.string.getProgram)
                } else {
                    // A card bound before to the locked program drops its lock.
                    binding.ms1Edit.setImageResource(android.R.drawable.ic_menu_edit)
                }
                binding.ms1View.setOnClickListener { ViewComplex.start(mContext, complex) }
                // Keeps the state chosen during this bind for the click listener below.
                val finalState = state
                // Checks run in order: locked first, then programs for which Complex.isCreated is
                // true open the editor, and the rest open the info dialog with the chosen state.
                binding.ms1Edit.setOnClickListener {
                    if (!isOpened && !proEnabled) {
                        Money2.start(mContext)
                    } else if (Complex.isCreated(complex)) {
                        ComplexAdd.EditProgram(mContext, complex) { updateMe() }
                    } else {
                        DialogProgramInfo(mContext, complex, finalState, object : DialogProgramInfo.DialogProgramInfoResult {
                            override fun result() {
                                when (finalState) {
                                    1 -> ViewComplex.start(mContext, complex)
                                    2 -> Money2.start(mContext)
                                    3 -> {
                                        Complex.setActiveComplex(mContext, complex)
                                        // The text is set at once, and then updateMe rebinds the
                                        // whole list from fresh data.
                                        binding.ms1Start.text = mContext.getString(R.string.start)
                                        updateMe()
                                    }
                                }
                            }
                        })
                    }
                }

                // A program with no workouts always opens its view; otherwise an unlocked active
                // card starts the next workout, an unlocked inactive card becomes active, and a
                // locked card opens Money2.
                binding.ms1Start.setOnClickListener {
                    if (total == 0) {
                        ViewComplex.start(mContext, complex)
                    } else {
                        if (isOpened || proEnabled) {
                            if (isActive) { //Set Active/Start Next Workout
                                StartTraining.startNextWorkout(mContext)
                            } else {
                                Complex.setActiveComplex(mContext, complex)
                                binding.ms1Start.text = mContext.getString(R.string.start)
                                updateMe()
                            }
                        } else {
                            Money2.start(mContext)
                        }
                    }
                }

                binding.ms1BG.setOnClickListener { ViewComplex.start(mContext, complex) }

            }
            1 -> {
                val vh1 = holder as VH1
                // The callback is empty, so creating a program from here does not refresh this
                // list.
                vh1.binding.msnCreate.setOnClickListener { ComplexAdd.CreateNewProgram(mContext) { } }
            }
        }
    }


    override fun getItemCount(): Int {
        return msc.complexesData.size
    }
    inner class VH0(val binding: FragmentMainSliderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class VH1(val binding: FragmentMainSliderNewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The data must be recomputed before notifyDataSetChanged, because binding reads
     * msc.complexesData and the active id afresh.
     */
    fun updateMe() {
        msc.setComplexCompletedData()
        activeComplex = Complex.getActiveComplex(mContext)
        notifyDataSetChanged()
    }
}
