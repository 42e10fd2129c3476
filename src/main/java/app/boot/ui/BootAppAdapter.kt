/*
 * Shows each AppBootInfo as a row with its icon, label and an auto-run switch, and records switch
 * changes. Every view holder shares one checkedListener, which finds its row through the switch's
 * tag, where the adapter position is stored. A change made by the user is saved under the package
 * name in the "sp_boot_config" preferences. Then, if AutoStartUtils supplies an intent, the system
 * auto-start screen is opened and GuideDialogActivity is started with the new state.
 */
package app.boot.ui

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import app.notify.util.AutoStartUtils
import com.lorvatec.libs.base.glide.IconModel
import com.lorvatec.libs.notify.ui.permission.GuideDialogActivity
import com.booster.free.R
import com.bumptech.glide.Glide

class BootAppAdapter(private val context: Context, private val apps: List<AppBootInfo>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class AppViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val icon = v.findViewById<ImageView>(R.id.app_icon)
        val name = v.findViewById<TextView>(R.id.app_name)
        val running = v.findViewById<TextView>(R.id.tv_running)
        val autoRunSwitch = v.findViewById<SwitchCompat>(R.id.sw_auto_run)

    }

    /**
     * This listener is shared by all rows, so it holds no row of its own; it reads the position
     * from the tag set in onBindViewHolder.
     */
    private val checkedListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            // The tag is cleared while binding, so programmatic setChecked() is ignored
            if (compoundButton.tag == null) {
                return@OnCheckedChangeListener
            }
            val position: Int = compoundButton.getTag() as Int
            val app = apps[position]
            if (app != null) {
                val pkg = app.packageName
                // BootAppsLoader reads the same preferences file and key as its fallback state, so
                // the two must stay in step.
                context.getSharedPreferences("sp_boot_config", Context.MODE_PRIVATE)
                    .edit().putBoolean(pkg, isChecked).apply()
                val intent: Intent? = AutoStartUtils.getAutoStartIntent(context)
                if (intent != null) {
                    // A SecurityException from opening the auto-start screen is swallowed, and the
                    // guide activity is still started afterwards.
                    try {
                        context.startActivity(intent)
                    } catch (ignore: SecurityException) {
                    }
                    GuideDialogActivity.newStarter(context).apply {
                        this.switchOn = isChecked
                        this.pkg = pkg
                        start()
                    }
                }
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_auto_run, parent, false)
        val holder = AppViewHolder(root)
        holder.autoRunSwitch.setOnCheckedChangeListener(checkedListener)
        return holder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as AppViewHolder
        val app = apps[position]
        Glide.with(holder.icon).load(IconModel(null, app.packageName)).into(holder.icon)
        holder.name.text = app.getAppName()
        holder.running.visibility = View.GONE
        holder.itemView.tag = position
        // The null tag makes the listener ignore the setChecked call below; the position is
        // restored right after so that later taps by the user are handled.
        holder.autoRunSwitch.tag = null
        holder.autoRunSwitch.isChecked = app.enabled
        holder.autoRunSwitch.tag = position
    }


    override fun getItemCount(): Int {
        return apps.size
    }


}
