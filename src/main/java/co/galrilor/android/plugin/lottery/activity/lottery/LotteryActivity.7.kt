package co.galrilor.android.plugin.lottery.activity.lottery

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import co.galrilor.adapter.recycler.base.OnItemClickListener
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.WafaDialogAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaAdapter
import co.galrilor.android.plugin.lottery.adapter.WanfaPopAdapter
import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.Submenu
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.factory.BallFactory
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.presenter.WanfaPresenter
import co.galrilor.android.plugin.lottery.utils.CacheUtils_saveTimesToCache
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.checkCPLogCacheIsEffective
import co.galrilor.android.plugin.lottery.utils.getCPLogCacheList
import co.galrilor.android.plugin.lottery.utils.ShakeSensorListener
import co.galrilor.android.plugin.lottery.utils.getUserUid
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallsCommonUtils
import co.galrilor.android.plugin.lottery.utils.changeballutils.ChangeBallsGetPeilv
import co.galrilor.android.test.login.LoginUtil
import co.galrilor.tools.toast.ToastUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity

/**
 * @desc 彩种Activity
 */
class LotteryActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener {
    /**************************************获取基本参数 start**************************************/

    /*普通种类游戏id*/
    private var currentGameId: Int = 0
    /*js文件标示*/
    private var js_tag: String? = null
    /*彩种标示*/
    private var currentSelectTag: String? = null
    /*当前彩种对应的盘口id*/
    private var yearid: Int = 0
    /*玩法类型*/
    private var position: Int = 0
    /*当前玩法列表所属*/
    private var currPosition: Int = 0
    /*当前菜单id*/
    private var dialogMenuid: Int = 0
    /*当前玩法id*/
    private var dialogPlayId: Int = 0
    /*玩法弹窗中选中的位置*/
    private var dialogPosition: Int = 0
    /*当前玩法标题*/
    private var wanfaTitle: String? = null
    /*当前玩法表述*/
    private var wanfaName: String? = null
    /*是否摇一摇*/
    private var isShake: Boolean = false

    /*选号工厂*/
    private var ballFactory: BallFactory? = null
    /*摇一摇监听*/
    private var shakeListener: ShakeSensorListener? = null
    /*余额显示*/
    private var tv_jinge: TextView? = null
    private var tv_pop_jinge: TextView? = null

    /**
     * When true, initBallView keeps the current play and menu ids.
     */
    private var isRegetPeilv: Boolean = false//判断是否是获取赔率
    private var currPlayName: String? = null//当前玩法名
    /***************************************数据模型***************************************************/
    /**
     * 玩法左侧title
     */
    private var dataLotteryWanfaTitle: MutableList<Wanfa> = mutableListOf()
    /*玩法投注列表*/
    private var dataLotteryWanfa: MutableList<Wanfa> = mutableListOf()
    /*玩法pop数据*/
    private var wanfaDialogDatas: MutableList<Submenu> = mutableListOf()
    /*赔率列表*/
    private var peilvList: MutableList<Peilvbean>? = null
    /*当前玩法赔率*/
    private var currPeilv: String? = null
    //方式类型  1：自由 2:秒掉
    private var sMGF: Int = 0
    /*秒掉玩法回水*/
    private var wanfaFanLi: String? = null
    /*秒掉玩法说明*/
    private var wanfaShuoming: String? = null
    /*提交数据*/
    private var submitList: MutableList<CommitSubmitBean> = mutableListOf()

    /*判断是否可以投注  true可以   false不可以*/
    private var isCanTouzhu: Boolean = false
    /**
     * 显示投注结果结果
     *
     * @param result
     */
    override fun commitTouzhuSuccess(result: CommitResult) {
        isCanTouzhu = true
        LoadingView.dismiss()//关闭加载框
        Preference.spSetString("tz_unique_token", "-1")//提交投注成功后置空重置唯一token，供下次使用
        submitList.clear()
        clearEmpty()
        //缓存当前彩种本地投注次数
        CacheUtils_saveTimesToCache(getUserUid("-1").toInt(), currentGameId)
        val priceStr = CommonUtils.getStringOutE(result.less)
        val toast = Toast.makeText(this, String.format(mContext.getString(R.string.tip_less_price), "" + CommonUtils.getStringOutE(result.take), priceStr), Toast.LENGTH_SHORT)
        toast.show()
        if (LoginUtil.isLogin()) {
            if (tv_jinge != null) {
                // With a balance of 100 this gives 余额 <font color="#0E9BE2">100</font>.
                tv_jinge!!.text = CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>", "#0E9BE2", "" + CommonUtils.getStringOutE("" + priceStr)))
            }
            if (tv_pop_jinge != null) {
                tv_pop_jinge!!.text = CommonUtils.setTextForHtml(String.format("余额 <font color=\"%1s\">%2s</font>", "#0E9BE2", "" + CommonUtils.getStringOutE("" + priceStr)))
            }
            // The cached balance is only updated when the user is logged in.
            LoginUtil.setCacheValue("User-price", priceStr)
        }
    }

    /**
     * 初始化玩法视图
     *
     */
    override fun initWfView(lottery: MutableList<Wanfa>?) {
        // Both adapters' lists are emptied as well, so a null or empty lottery leaves every list
        // empty.
        dataLotteryWanfa.clear()
        if (wanfaAdapter != null && wanfaAdapter?.getData() != null)
            wanfaAdapter?.getData()!!.clear()
        if (wanfaPopAdapter != null && wanfaPopAdapter?.getData() != null)
            wanfaPopAdapter?.getData()!!.clear()
        if (lottery != null && !lottery.isEmpty()) {
            dataLotteryWanfa.addAll(lottery)
            dataLotteryWanfaTitle.clear()
            dataLotteryWanfaTitle.addAll(dataLotteryWanfa)
            /*默认选中第一个玩法*/
            dialogPlayId = dataLotteryWanfa[0].submenu[0].playlist[0].playid

            // These tags keep the server's title list as is and mark the first title. Only k3 and
            // pcdd end with position 1; xync, xypk and lhc end with position 0.
            if ("xypk" == js_tag || "xync" == js_tag || "lhc" == js_tag || "k3" == js_tag || "pcdd" == js_tag) {
                if (dataLotteryWanfaTitle.isNotEmpty()) dataLotteryWanfaTitle[0].booleanFlag = true
                position = 1
                if ("xync" == js_tag || "xypk" == js_tag) {
                    position = 0
                } else if ("lhc" == js_tag) {
                    position = 0
                }
            } else {
                if (position == 1) {
                    dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle)
                    if (!dataLotteryWanfaTitle.isEmpty() && dataLotteryWanfaTitle.size != 0) {
                        // This local list shadows the field, so the field keeps the filtered
                        // result. The copy is only used to test whether the other position also
                        // yields titles.
                        val dataLotteryWanfaTitle = mutableListOf<Wanfa>()
                        dataLotteryWanfaTitle.addAll(dataLotteryWanfa)
                        position = 0
                        val listTitle = wanfaData(dataLotteryWanfaTitle);
                        // The other position gives no titles, so only this mode exists and sMGF is
                        // set to 2.
                        if (listTitle.isEmpty() || listTitle.size == 0) sMGF = 2
                        // Restore position after the probe so the rest of setup sees the mode that
                        // actually has titles.
                        position = 1;
                    } else {
                        // The current position gave no titles, so switch to 0, set sMGF to 1 and
                        // rebuild the titles from the full list.
                        position = 0
                        sMGF = 1
                        dataLotteryWanfaTitle.addAll(dataLotteryWanfa);
                        dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle);
                    }
                } else {
                    dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle);
                    if (!dataLotteryWanfaTitle.isEmpty() && dataLotteryWanfaTitle.size != 0) {
                        val dataLotteryWanfaTitle = mutableListOf<Wanfa>()
                        dataLotteryWanfaTitle.addAll(dataLotteryWanfa)
                        position = 1
                        val listTitle = wanfaData(dataLotteryWanfaTitle);
                        if (listTitle.isEmpty() || listTitle.size == 0) sMGF = 1
                        position = 0;
                    } else {
                        // This is the mirror of the branch above. With no titles at position 0,
                        // fall back to 1 and set sMGF to 2.
                        position = 1;
                        sMGF = 2
                        dataLotteryWanfaTitle.addAll(dataLotteryWanfa);
                        dataLotteryWanfaTitle = wanfaData(dataLotteryWanfaTitle);
                    }
                }
                if (dataLotteryWanfaTitle.isNotEmpty()) dataLotteryWanfaTitle[0].booleanFlag = true
            }
            // Menu id 0 falls back to the first submenu when no submenu has that id, so this picks
            // the first play of the current title.
            setCurrWanfaTv(0, 0)
            initAdapter()
            clearEmpty()

            // The dialog list is only filled in position 0 mode. currPosition must index into the
            // filtered titles.
            if (this.position == 0) {
                wanfaDialogDatas.clear()
                wanfaDialogDatas.addAll(dataLotteryWanfaTitle[currPosition].submenu)
                wafaDialogAdapter?.notifyDataSetChanged()
                resetWanfaDialogAdapter()
            }
        }
        if (mPresenter == null) WanfaPresenter(mContext, this)
        // Odds and log info are requested even when lottery is null or empty.
        mPresenter.getPeilvConfig(currentGameId)//获取赔率
        // 判断时是有效信息log
        val cpLogCacheList = getCPLogCacheList("" + currentSelectTag)
        if (cpLogCacheList == null || cpLogCacheList.isEmpty()) mPresenter.getCPLoginfo("" + currentSelectTag)
        else {
            // A return of -1 means the cached list is not usable, so it is fetched again. Any
            // other value is the index to start from.
            val yearIndex = checkCPLogCacheIsEffective(cpLogCacheList)
            if (yearIndex == -1) mPresenter.getCPLoginfo("" + currentSelectTag)//获取盘口列表信息
            else initCpLogInfoList(cpLogCacheList, yearIndex)
        }
    }

    /**
     * 初始化adapter
     */
    private var wafaDialogAdapter: WafaDialogAdapter? = null
    private var wanfaAdapter: WanfaAdapter? = null
    private var wanfaPopAdapter: WanfaPopAdapter? = null
    private fun initAdapter() {
        // The left panel is hidden before the empty check, so it stays hidden even when there are
        // no titles.
        if (position == 0) findViewById<RelativeLayout>(R.id.rl_3dleft).visibility = View.GONE

        if (dataLotteryWanfaTitle.isEmpty() || dataLotteryWanfaTitle.size == 0) return
        findViewById<RecyclerView>(R.id.id_recyclerview_left).layoutManager = LinearLayoutManager(mContext)
        wanfaAdapter = WanfaAdapter(mContext, dataLotteryWanfaTitle, R.layout.item_wanfa_lhc)
        findViewById<RecyclerView>(R.id.id_recyclerview_left).adapter = wanfaAdapter
        if (ballFactory != null) ballFactory!!.prepareBallFactory()
        wanfaAdapter!!.setOnItemClickListener(object : OnItemClickListener() {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                try {
                    // Clear the old flag before setting the new one. currPosition must change
                    // before setCurrWanfaTv and initBallView, which both read it.
                    dataLotteryWanfaTitle[currPosition].booleanFlag = false
                    dataLotteryWanfaTitle[position].booleanFlag = true
                    currPosition = position
                    dialogPosition = 0
                    wanfaAdapter!!.notifyDataSetChanged()
                    setCurrWanfaTv(0, 0)
                    setLLCaiZhongStatus()
                    initBallView()
                    setCommitBtnBg()
                    // This runs after initBallView, so this menu id is the one that stays.
                    dialogMenuid = dataLotteryWanfaTitle[position].submenu[0].menuid//默认选中第一个菜单ID
                } catch (e: Exception) {

                }
            }
        })

        if (this.position == 0) {
            wanfaPopAdapter?.notifyDataSetChanged()

        }
        setLLCaiZhongStatus()
    }

    /**
     * 重置投注区
     * 1,一定给默认玩法
     */
    private fun initBallView() {
        try {
            // While odds are being reloaded, the current play is kept. Otherwise the first play of
            // the first submenu is selected.
            if (!isRegetPeilv) {
                dialogPlayId = dataLotteryWanfaTitle[currPosition].submenu[0].playlist[0].playid//默认选中第一个玩法ID
                dialogMenuid = dataLotteryWanfaTitle[currPosition].submenu[0].playlist[0].menuid//默认选中第一个菜单ID
                currPlayName = "" + dataLotteryWanfaTitle[currPosition].submenu[0].playlist[0].playname//默认选中第一个菜单名
            }
            // A null currPeilv makes this throw. The catch then only re-prepares the ball factory.
            ChangeBallsCommonUtils(ballFactory!!, dialogMenuid, dialogPlayId, currPeilv!!, js_tag, yearid, wanfaTitle, position, currPlayName)
            isCheckShake()
        } catch (e: Exception) {
            ballFactory!!.prepareBallFactory()
        }
    }

    /**
     * 有已选号码时提示清空成功
     */
    private fun clearToast() {
        val selectBalls = ballFactory?.selectBalls
        val selectBallsSize = selectBalls?.size ?: 0
        // A null factory counts as zero selected, so no toast is shown.
        if (selectBallsSize > 0)
            ToastUtils.show("清空号码成功！")
    }

    /**
     * 摇一摇是否开启
     */
    private fun isCheckShake() {
        // Single mode always turns shaking off, whatever isShake says. shakeListener must be set
        // before this runs.
        if (ballFactory != null && ballFactory!!.isSingleMode)
            shakeListener!!.setIsShake(false)
        else {
            shakeListener!!.setIsShake(isShake)
        }
    }

    /**
     * 设置当前彩种的详情
     *
     * @param index 菜单id，用于查找对应的子菜单
     * @param pos   指定子玩法index
     */
    @SuppressLint("SetTextI18n")
    private fun setCurrWanfaTv(index: Int, pos: Int) {
        try {
            if (dataLotteryWanfaTitle.size == 0) return
            val submenu = dataLotteryWanfaTitle[currPosition].submenu
            // If menuids are [5, 7], index 7 gives 1, and index 0 falls back to 0.
            val currDWiv = submenu.indices.firstOrNull {//找到列表数据中menuid等于index的data，找不到时取第一个
                index == submenu[it].menuid
            } ?: 0
            // A pos past the playlist throws here, before any field changes, so the labels and ids
            // keep their previous values.
            val list = submenu[currDWiv].playlist[pos]
            findViewById<TextView>(R.id.tv_caizhong).text = list.playname

            wanfaName = list.wanfa
            wanfaShuoming = list.play_shuoming
            wanfaTitle = list.play_title
            wanfaFanLi = list.play_fanli
            /*当前投注信息*/
            dialogPlayId = list.playid
            dialogMenuid = list.menuid
            /*当前赔率*/
            currPeilv = null
            currPeilv = ChangeBallsGetPeilv(currentGameId, dialogPlayId, peilvList)
        } catch (e: IndexOutOfBoundsException) {
            ballFactory!!.prepareBallFactory()
        }
    }

}
