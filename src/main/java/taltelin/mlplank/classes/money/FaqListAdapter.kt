/*
 * Fills a RecyclerView with question rows whose titles and texts come from two parallel string
 * array resources, indexed by position. Tapping a row toggles its text between shown and gone and
 * swaps the arrow icon to match. A row whose text is empty instead starts an ACTION_VIEW intent to
 * a subscriptions page. The row count follows titles, so texts must be at least as long or binding
 * throws.
 */
package taltelin.mlplank.classes.money

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import taltelin.mlplank.R

class FaqListAdapter(private val context: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val titles: Array<String> = context.resources.getStringArray(R.array.proQuestionTitles)
    /**
     * Entry i of texts is the body for entry i of titles. An empty entry marks a row that opens a
     * page instead of expanding.
     */
    val texts: Array<String> = context.resources.getStringArray(R.array.proQuestionTexts)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false)
        return HMain(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HMain).flTitle.text = titles[position]
        holder.flText.text = texts[position]
        // The icon is set from the holder's current visibility because a recycled holder keeps the
        // visibility left by the row it showed before.
        if (holder.flText.visibility == View.GONE)
            holder.flMore.setImageResource(R.drawable.spinner_next)
        else
            holder.flMore.setImageResource(R.drawable.ic_arrow_up)
        holder.flParent.setOnClickListener {
            if (texts[position] == "") {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://play.google.com/store/account/subscriptions")
                context.startActivity(intent)
            } else
                if (holder.flText.visibility == View.GONE) {
                    holder.flText.visibility = View.VISIBLE
                    holder.flMore.setImageResource(R.drawable.ic_arrow_up)
                } else {
                    holder.flText.visibility = View.GONE
                    holder.flMore.setImageResource(R.drawable.spinner_next)
                }
        }
    }

    override fun getItemCount(): Int = titles.size

    /**
     * Looks up the four views of one row once, so onBindViewHolder does no repeated findViewById
     * calls.
     */
    inner class HMain(ll: View) : RecyclerView.ViewHolder(ll) {
        var flParent: LinearLayout = ll.findViewById(R.id.flParent)
        var flText: TextView = ll.findViewById(R.id.flText)
        var flTitle: TextView = ll.findViewById(R.id.flTitle)
        var flMore: ImageView = ll.findViewById(R.id.flMore)
    }
}
