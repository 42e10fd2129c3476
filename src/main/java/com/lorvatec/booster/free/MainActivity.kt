/*
 * Builds the main screen from activity_main and wires the drawer listener and the menu button to
 * this activity. A static running flag stays true from onCreate until onDestroy. The menu guide
 * becomes visible only when FunctionUsage reports no menu use today. The header, home and tools
 * fragments are added only on first creation, because the fragment manager restores them after
 * recreation.
 */
package com.lorvatec.booster.free

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import app.experiment.FunctionUsage
import app.home.MainDrawerListener
import app.home.MenuButtonClickListener
import com.booster.free.R
import com.lorvatec.booster.free.ui.boot.HeaderFragment
import com.lorvatec.booster.free.ui.home.HomeFragment
import com.lorvatec.booster.free.ui.home.ToolsFragment

/**
 * The main screen: header and home dashboard, with the tools list in the start drawer.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        /** True while the main screen is alive; StartActivity reads it. */
        @JvmStatic
        var running = false
    }

    lateinit var drawerLayout: DrawerLayout

    /** The menu guide, shown until the drawer is first opened (MainDrawerListener hides it). */
    var guideAnimationView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        running = true

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerLayout.addDrawerListener(MainDrawerListener(this))
        findViewById<View>(R.id.iv_menu).setOnClickListener(MenuButtonClickListener(this))
        guideAnimationView = findViewById(R.id.tv_menu_guide)
        if (FunctionUsage.MENU.getTodayCount() == 0L) {
            guideAnimationView?.visibility = View.VISIBLE
        }

        // Adding them again on a recreated activity would stack duplicates over the restored
        // fragments.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_header, HeaderFragment())
                .add(R.id.fl_home, HomeFragment())
                .add(R.id.fl_tools, ToolsFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
    }
}
