/*
 * Shows a menu of seven lottery buttons and opens LotteryActivity for whichever one is tapped,
 * passing that game's settings as Intent extras. bindLayout names the layout, and initView
 * registers this activity as the click listener for every button, so a single onClick handles them
 * all.
 */
package co.galrilor.android.plugin.lottery.activity

import android.content.Intent
import android.view.View

import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.activity.lottery.LotteryActivity
import co.galrilor.ui.tocleanmvp.base.BaseActivity

import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.startActivity

class MainActivity : BaseActivity(), View.OnClickListener {

    override fun initView(rootView: View?) {
        initListener()
    }

    /**
     * Every button must be registered here, because a button left out never reaches onClick.
     */
    private fun initListener() {
        go_lhc.setOnClickListener(this)
        go_ssc.setOnClickListener(this)
        go_3d.setOnClickListener(this)
        go_k3.setOnClickListener(this)
        go_pcdd.setOnClickListener(this)
        go_bejingpk10.setOnClickListener(this)
        go_sh11x5.setOnClickListener(this)
    }

    /**
     * Matches the clicked view by identity against the synthetic button references; an unmatched
     * or null view falls through the when, and nothing starts.
     */
    override fun onClick(view: View?) {
        when(view){
            // Every branch sends the same five extras: currentGameId, js_tag, tag, yearid and
            // speed, with yearid as an Int and the rest as Strings.
            go_lhc -> {startActivity(Intent(this,LotteryActivity::class.java).apply {
                putExtra("currentGameId","14")   // 游戏编号
                putExtra("js_tag","lhc")
                putExtra("tag","xglhc")
                // Only this game passes a yearid other than -1; the rest send -1.
                putExtra("yearid",10)
                putExtra("speed","0")
            }) }
            go_3d -> {startActivity(Intent(this,LotteryActivity::class.java).apply {
                putExtra("currentGameId","15")   // 游戏编号
                putExtra("js_tag","3d")
                putExtra("tag","fc3d")
                putExtra("yearid",-1)
                putExtra("speed","0")
            })}
            // Anko's startActivity builds the same Intent from pairs, so these extras arrive under
            // the same keys and types as in the explicit putExtra branches.
            go_ssc -> {startActivity<LotteryActivity>("currentGameId" to "4","js_tag" to "ssc", "tag" to "tjssc","yearid" to -1,"speed" to "1")}
            go_pcdd -> {startActivity(Intent(this,LotteryActivity::class.java).apply {
                putExtra("currentGameId","38")   // 游戏编号
                putExtra("js_tag","pcdd")
                putExtra("tag","xjp28")
                putExtra("yearid",-1)
                putExtra("speed","1")
            })}
            go_k3 -> {startActivity(Intent(this,LotteryActivity::class.java).apply {
                putExtra("currentGameId","6")   // 游戏编号
                putExtra("js_tag","k3")
                putExtra("tag","ahk3")
                putExtra("yearid",-1)
                putExtra("speed","1")
            })}
            go_bejingpk10 -> {startActivity(Intent(this,LotteryActivity::class.java).apply {
                putExtra("currentGameId","34")   // 游戏编号
                putExtra("js_tag","pk10")
                putExtra("tag","ffpk10")
                putExtra("yearid",-1)
                putExtra("speed","1")
            })}
            go_sh11x5 -> {startActivity(Intent(this,LotteryActivity::class.java).apply {
                putExtra("currentGameId","11")   // 游戏编号
                putExtra("js_tag","11x5")
                putExtra("tag","gd11x5")
                putExtra("yearid",-1)
                putExtra("speed","1")
            })}
        }
    }

    override fun bindLayout(): Int {
        return R.layout.activity_main
    }
}
