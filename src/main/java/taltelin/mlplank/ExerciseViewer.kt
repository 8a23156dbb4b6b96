/*
 * Shows one exercise inside a SwipeViewOfExercises host, which owns the per-exercise times that
 * this page reads and changes. init packs the exercise ID and list position into the arguments.
 * onViewCreated loads the exercise from them, fills in the name, sides badge, description and
 * difficulty, and shows either a Glide-loaded photo or a VideoPlayer. The minus, plus and add
 * buttons write times back to the host, and setTimeDo redraws the time row from the host's value.
 * onDestroyView releases the player and drops the binding.
 */
package taltelin.mlplank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide

import taltelin.mlplank.classes.MSettings
import taltelin.mlplank.classes.exercises.ExerciseData.VideoType
import taltelin.mlplank.classes.exercises.MActivity
import taltelin.mlplank.classes.exercises.SpanMaker
import taltelin.mlplank.classes.program.ComplexInfo
import taltelin.mlplank.classes.training.VideoPlayer
import taltelin.mlplank.databinding.FragmentExerciseViewerBinding
import taltelin.mlplank.helpers.Utils

class ExerciseViewer : Fragment() {
    private var _binding: FragmentExerciseViewerBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be read between onCreateView
     * and onDestroyView.
     */
    private val binding get() = _binding!!
    private var positionInList = 0
    private var videoPlayer: VideoPlayer? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player along with the view, because onViewCreated builds a new one each
        // time.
        if (videoPlayer != null) videoPlayer!!.releasePlayer()
        _binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentExerciseViewerBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = MActivity(
            context, arguments?.getInt(EXERCISE_ID, 1) ?: 1)
        // A missing position reads as 0, while -1 marks a page with no time row.
        positionInList = arguments?.getInt(POSITION_IN_LIST) ?: 0
        binding.fevTimeL.visibility = if (positionInList == -1) View.GONE else View.VISIBLE
        binding.fevName.text = activity.name
        binding.fevSides.visibility = if (activity.sides == 2) View.VISIBLE else View.GONE
        binding.fevDescription.text = SpanMaker.getSpan(requireContext(), activity.descr)
        binding.fevHard.setImageResource(ComplexInfo.getHardLevel(activity.hard))
        setTimeDo()
        val videoType = activity.videoType
        setSurfaceVisible(videoType)
        // Only the photo type goes through Glide; every other type gets a VideoPlayer bound to the
        // video surface.
        if (activity.videoType === VideoType.photo) {
            Glide.with(this).load(activity.photos).into(binding.fevImage)
        } else {
            videoPlayer = VideoPlayer(binding.fevVideo, requireActivity())
            videoPlayer?.showVideoV(activity.photos)
        }
        binding.fevMinus.setOnClickListener {
            val time = (requireActivity() as SwipeViewOfExercises).getExerciseTime(positionInList)
            // Subtracts 5 only while the time is above 10: 15 becomes 10, and a press at 10
            // changes nothing.
            if (time > 10) {
                Utils.animateTime(binding.fevTime, time, time - 5)
                binding.fevTime.text = Utils.getTimeWrite(time)
                (requireActivity() as SwipeViewOfExercises).updateExerciseTime(
                    positionInList,
                    time - 5
                )
            }
        }
        binding.fevPlus.setOnClickListener {
            // Plus has no upper limit; each press adds 5 and stores the result in the host.
            val time = (requireActivity() as SwipeViewOfExercises).getExerciseTime(positionInList)
            Utils.animateTime(binding.fevTime, time, time + 5)
            (requireActivity() as SwipeViewOfExercises).updateExerciseTime(
                positionInList,
                time + 5
            )
        }
        // Gives the exercise the work time from settings, then redraws the add button and time row
        // from the host's new value.
        binding.fevAdd.setOnClickListener {
            (requireActivity() as SwipeViewOfExercises).updateExerciseTime(
                positionInList,
                MSettings.getCustomWorkTime(context)
            )
            setTimeDo()
        }
    }

    private fun setTimeDo() {
        // With a real position, the add button shows only for a time of 0, and the time row only
        // for a time above 0.
        if (positionInList >= 0) {
            val howDo = (activity as SwipeViewOfExercises).getExerciseTime(positionInList)
            binding.fevAdd.visibility = if (howDo == 0) View.VISIBLE else View.GONE
            binding.fevTimeL.visibility = if (howDo <= 0) View.GONE else View.VISIBLE
            binding.fevTime.text = Utils.getTimeWrite(howDo)
        }
        // Negative positions, such as the -1 given when there is no time to edit, hide both the
        // time row and the add button.
        if (positionInList < 0) {
            binding.fevTimeL.visibility = View.GONE
            binding.fevAdd.visibility = View.GONE
        }
    }

    /**
     * Exactly one of the two surfaces is visible: the video for the video type, the image for any
     * other.
     */
    private fun setSurfaceVisible(videoType: VideoType) {
        binding.fevVideo.visibility =
            if (videoType === VideoType.video) View.VISIBLE else View.GONE
        binding.fevImage.visibility =
            if (videoType === VideoType.video) View.GONE else View.VISIBLE
    }

    companion object {
        private const val EXERCISE_ID = "eID"
        private const val POSITION_IN_LIST = "POSITION_IN_LIST"
        /**
         * Puts the arguments in a Bundle so that they survive the system recreating the fragment.
         */
        fun init(exerciseID: Int, positionInList: Int): ExerciseViewer {
            val fragmentFirst = ExerciseViewer()
            val args = Bundle()
            args.putInt(EXERCISE_ID, exerciseID)
            args.putInt(POSITION_IN_LIST, positionInList)
            fragmentFirst.arguments = args
            return fragmentFirst
        }
    }
}
