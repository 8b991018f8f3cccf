/*
 * Lets the user edit a plan made of an entry picked from a list of Next items (shown in qihao),
 * the counts in buycar_zuihao and buycar_beishu, and one of three option groups chosen by
 * checkbox, then hands the edited values back to the calling activity through setResult. initView
 * reads the starting values and the candidate list from the launching Intent. When isLock is set,
 * or the first candidate is older than currQishu, it asks the presenter's getCPLoginfo for fresh
 * data, which initCpLogInfoList writes into qiShuList and qihao. one(), two() and three() keep the
 * checkboxes exclusive and record the choice in xiuGaiFangAn.flag, which the commit listener
 * reads. BuyCarTimeEvent posts keep currQishu, isLock and the countdown current, so the commit
 * check uses the latest number.
 */
package co.galrilor.android.plugin.lottery.activity.buycar

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast

import co.galrilor.adapter.recycler.base.OnItemClickListener
import co.galrilor.android.commonlib.loadingdialog.LoadingView
import co.galrilor.android.commonlib.popwindow.CustomPopWindow
import co.galrilor.android.commonlib.utils.FormAuthUtil
import co.galrilor.android.plugin.lottery.R
import co.galrilor.android.plugin.lottery.adapter.AmendQiHaoAdapter
import co.galrilor.android.plugin.lottery.entry.CommitResult
import co.galrilor.android.plugin.lottery.entry.CommitSubmitBean
import co.galrilor.android.plugin.lottery.entry.HomeSpeciesBean
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import co.galrilor.android.plugin.lottery.entry.Wanfa
import co.galrilor.android.plugin.lottery.entry.XiuGaiFangAn
import co.galrilor.android.plugin.lottery.event.BuyCarTimeEvent
import co.galrilor.android.plugin.lottery.factory.bean.CpLogInfo
import co.galrilor.android.plugin.lottery.factory.bean.Next
import co.galrilor.android.plugin.lottery.factory.bean.Prev
import co.galrilor.android.plugin.lottery.presenter.WanfaContract
import co.galrilor.android.plugin.lottery.presenter.WanfaPresenter
import co.galrilor.android.plugin.lottery.ui.guider.UiUtil
import co.galrilor.android.plugin.lottery.utils.CommonUtils
import co.galrilor.android.plugin.lottery.utils.NoDoubleClickListener
import co.galrilor.tools.toast.ToastUtils
import co.galrilor.ui.tocleanmvp.base.BaseMvpActivity
import co.galrilor.ui.tocleanmvp.base.BasePresenter

import kotlinx.android.synthetic.main.activity_amendment.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.dip

/**
 * Implements WanfaContract.View, but initCpLogInfoList is the only data callback with a body; the
 * callbacks from initKjBallsView through commitTouzhuSuccess are empty.
 */
class AmendmentActivity : BaseMvpActivity<WanfaContract.Presenter>(), WanfaContract.View, View.OnClickListener {
    private var qiHaoPop: CustomPopWindow? = null

    private var isInvalidIssue = 0
    override fun isActive(): Boolean {
        return isFinishing
    }

    override fun bindLayout(): Int {
        // The Kotlin synthetic imports give access to the views in this layout (qihao,
        // buycar_zuihao, cb_one and the rest) as properties.
        return R.layout.activity_amendment

    }

    override fun setPresenter(presenter: WanfaContract.Presenter?) {
        // checkNotNull throws IllegalStateException on null, so after this call mPresenter can be
        // used directly by every getCPLoginfo call below.
        mPresenter = checkNotNull(presenter)
    }

    protected override fun initPresenter() {
    }

    override fun initKjBallsView(lottoList: List<Prev>) {
    }

    override fun refreshGameList(gameList: List<HomeSpeciesBean>?) {
    }

    override fun refreshGameBean(gameBean: HomeSpeciesBean) {
    }

    override fun dismissLoading(msg: Int, param: String, data: String?) {
    }

    override fun onSuccessKjCpLog(lottoList: List<Prev>) {
    }

    override fun initPeilv(peilvList: List<Peilvbean>?) {
    }

    override fun initWfView(lottery: List<Wanfa>?) {
    }

    override fun commitTouzhuSuccess(result: CommitResult) {
    }

    /**
     * Decoded from the "lottoBean" extra; only read on commit, to forward the xiangqing of the
     * first entry whose isSelect is 1.
     */
    private var lottoBean: MutableList<CommitSubmitBean> = ArrayList()
    private var zhuDanPop: CustomPopWindow? = null
    /**
     * Taken from the "tag" extra and passed unchanged to every getCPLoginfo refetch.
     */
    private var currentSelectTag: String = ""
    /**
     * Set from the Intent and again by each BuyCarTimeEvent; when true the countdown is hidden and
     * a picked number equal to currQishu also counts as expired.
     */
    private  var isLock = false
    /**
     * The current number as a string; the commit handler parses it with toLong, so it must hold
     * digits by the time the user commits.
     */
    private var currQishu: String? = null
    private var cpLogInfo: CpLogInfo = CpLogInfo()
    /**
     * Dismisses the loading view shown before each getCPLoginfo call, then takes the first
     * CpLogInfo and shows and selects its first Next entry; a null or empty list leaves qiShuList
     * and qihao as they were.
     */
    override fun initCpLogInfoList(cpLogInfoList: List<CpLogInfo>?, index: Int) {
        LoadingView.dismiss()
        if(null != cpLogInfoList && cpLogInfoList.isNotEmpty()){
            cpLogInfo = cpLogInfoList[0]
            qihao.text = cpLogInfo.next[0].qishu
            // The flag is set on the Next object before it is copied in, so qiShuList[0] also
            // carries isSelect 1 and the picker shows it as chosen.
            cpLogInfo.next[0].isSelect =1
            qiShuList.clear()
            qiShuList.addAll(cpLogInfo.next)
            //最多保留10期
            if(qiShuList.size>10){
                // Removing index 10 once per extra item trims the tail; with 13 entries the loop
                // removes three times and keeps indices 0 to 9.
                val length = qiShuList.size
                for (i in 10 until length) {
                    qiShuList.removeAt(10)
                }
            }
        }
    }

    @SuppressLint("NewApi")
    override fun initView(contentView: View?) {
        // Must be paired with the unregister in onDestroy; without it onEventMainThread would
        // never receive BuyCarTimeEvent.
        EventBus.getDefault().register(this)
        LoadingView.initForcibly(this);
        //Presenter 在构造时通过 setPresenter 绑定到本页面
        WanfaPresenter(mContext, this)


        // time starts the countdown, next is a JSON list of Next items, totalqishu and beginbeishu
        // prefill the two steppers, and qishu becomes currQishu.
        val time = intent.getLongExtra("time", 0)
        val next = intent.getStringExtra("next")
        val totalQishu = intent.getStringExtra("totalqishu")
        val beishu = intent.getStringExtra("beginbeishu")
        currQishu = intent.getStringExtra("qishu")
        lottoBean = FormAuthUtil.jsonToArrayList(intent.getStringExtra("lottoBean"), CommitSubmitBean::class.java)
        intent.getStringExtra("zdyl")
        isLock = intent.getBooleanExtra("isLock",false)
        currentSelectTag = intent.getStringExtra("tag")
        // This formatted text is read back by the staleness check below, so both sides of that
        // comparison pass through CommonUtils.formatQishu.
        tv_qishu_next.text = CommonUtils.formatQishu(currQishu)
        buycar_zuihao.setText(totalQishu)
        buycar_beishu.setText(beishu)
        buycar_lasttime_amend.start(time)
        setCommitBg()
        qiShuList = FormAuthUtil.jsonToArrayList(next, Next::class.java)


        // When locked, the first entry of the passed list is never shown; fresh data is always
        // requested instead.
        if(isLock){
            LoadingView.show()
            mPresenter.getCPLoginfo(currentSelectTag)
        }else{

            // Example: if the first entry formats to 1005 and the current number to 1006, the list
            // is stale and is refetched; equal values are accepted, which matches the unlocked
            // rule on commit.
            if(CommonUtils.formatQishu(qiShuList[0].qishu).toLong() < tv_qishu_next.text.toString().toLong()){
                LoadingView.show()
                mPresenter.getCPLoginfo(currentSelectTag)
            }else{
                qihao.text = qiShuList[0].qishu
                qiShuList[0].isSelect = 1

                // Same ten-entry cap as in initCpLogInfoList.
                if(qiShuList.size >10){
                    val length = qiShuList.size
                    for (i in 10 until length) {
                        qiShuList.removeAt(10)
                    }
                }
            }
        }


        // Snapshot used by the commit handler's "unchanged" test; the option fields get fixed
        // strings here instead of the values in the input fields, and flag "1" makes the first
        // option group the starting choice.
        xiuGaiFangAn.qiShiQiHao=qihao.text.toString()
        xiuGaiFangAn.zuihaoStr=totalQishu
        xiuGaiFangAn.beishuStr=beishu
        xiuGaiFangAn.zuidiyinglilvStr="30"
        xiuGaiFangAn.qianqiStr="5"
        xiuGaiFangAn.qianqibaifenbiStr="50"
        xiuGaiFangAn.zhihouyinglilvStr="20"
        xiuGaiFangAn.quancengzuidiyingliStr="30"
        xiuGaiFangAn.flag="1"

        // Minus stepper for buycar_zuihao: empty text counts as 0, a value of 0 shows a toast
        // instead of going negative, and any other value drops by one.
        tv_sub.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                buycar_zuihao.requestFocus()
                if ("" == buycar_zuihao.text.toString()) {
                    buycar_zuihao.setText("0")
                }
                if (buycar_zuihao.text.toString().toInt() == 0) {
                    ToastUtils.show("不能小于0")
                } else {
                    buycar_zuihao.setText("${buycar_zuihao.text.toString().toInt() - 1}")
                }
            }
        })

        // Plus stepper: empty text first becomes "0", so one tap turns "" into "1".
        tv_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                buycar_zuihao.requestFocus()
                if ("" == buycar_zuihao.text.toString()) {
                    buycar_zuihao.setText("0")
                }
                buycar_zuihao.setText("${buycar_zuihao.text.toString().toInt() + 1}")
            }
        })

        // The same minus and plus pair as above, applied to buycar_beishu.
        tv_qishi_sub.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                buycar_beishu.requestFocus()
                if ("" == buycar_beishu.text.toString()) {
                    buycar_beishu.setText("0")
                }
                if (buycar_beishu.text.toString().toInt() == 0) {
                    ToastUtils.show("不能小于0")
                } else {
                    buycar_beishu.setText("${buycar_beishu.text.toString().toInt() - 1}")
                }
            }
        })

        tv_qishi_add.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                buycar_beishu.requestFocus()
                if ("" == buycar_beishu.text.toString()) {
                    buycar_beishu.setText("0")
                }
                buycar_beishu.setText("${buycar_beishu.text.toString().toInt() + 1}")
            }
        })

        // flag was set to "1" just above, so only the first branch runs here; the other two mirror
        // two() and three() but do not write flag.
        when (xiuGaiFangAn.flag) {
            "1" -> {
                if (cb_one != null) {
                    cb_one.isChecked = true
                }
                if (cb_two != null) {
                    cb_two.isChecked = false
                }
                if (cb_three != null) {
                    cb_three.isChecked = false
                }
                buycar_one_edt.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
                qianqi.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
                qianqibaifenbi.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
                zihouyinglilv.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
                quanchengzuidiyingli.setTextColor(ContextCompat.getColor(this, R.color.color_888888))


            }
            "2" -> {
                if (cb_one != null) {
                    cb_one.isChecked = false
                }
                if (cb_two != null) {
                    cb_two.isChecked = true
                }
                if (cb_three != null) {
                    cb_three.isChecked = false
                }
                buycar_one_edt.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
                qianqi.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
                qianqibaifenbi.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
                zihouyinglilv.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
                quanchengzuidiyingli.setTextColor(ContextCompat.getColor(this, R.color.color_888888))

            }
            "3" -> {
                if (cb_one != null) {
                    cb_one.isChecked = false
                }
                if (cb_two != null) {
                    cb_two.isChecked = false
                }
                if (cb_three != null) {
                    cb_three.isChecked = true
                }
                buycar_one_edt.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
                qianqi.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
                qianqibaifenbi.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
                zihouyinglilv.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
                quanchengzuidiyingli.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
            }
        }
        // Finishing here never calls setResult, so the caller receives Activity.RESULT_CANCELED
        // and no extras.
        app__amendment_title.setOnLeftImageClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
    }

    /**
     * Each row, checkbox and input is routed to onClick, which maps it to one(), two() or three().
     */
    override fun initEvent() {
        super.initEvent()
        ll_qihao?.setOnClickListener(this)
        ll_cb_one?.setOnClickListener(this)
        ll_cb_two?.setOnClickListener(this)
        ll_cb_three?.setOnClickListener(this)
        cb_one?.setOnClickListener(this)
        cb_two?.setOnClickListener(this)
        cb_three?.setOnClickListener(this)
        buycar_one_edt?.setOnClickListener(this)
        qianqi?.setOnClickListener(this)
        qianqibaifenbi?.setOnClickListener(this)
        zihouyinglilv?.setOnClickListener(this)
        quanchengzuidiyingli?.setOnClickListener(this)

        //获得焦点时切换到对应方案
        buycar_one_edt.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // Focus alone switches the option group, so moving into an input by keyboard
                // selects its group just as a tap would.
                one()
            }
        }
        qianqi.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                two()
            }
        }
        qianqibaifenbi.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                two()
            }
        }
        zihouyinglilv.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                two()
            }
        }
        quanchengzuidiyingli.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                three()
            }
        }
        // Runs three stages in order: the staleness check on qihao, the "unchanged" test against
        // xiuGaiFangAn, then validation for whichever checkbox is checked.
        tv_commit_amend.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Example with currQishu 1006: when locked, a qihao of 1006 is expired because the
                // test is <=; when unlocked, 1006 passes and only 1005 or lower is expired.
                val itemCurQihao = qihao.text.toString().toLong()
                val bigQishu = currQishu!!.toLong()
                var isOverQishu :Boolean

                if(isLock){
                    isOverQishu = itemCurQihao <= bigQishu
                    if(isOverQishu){
                        //重新拉期号，弹框
                        LoadingView.show()
                        // The refetch replaces qihao through initCpLogInfoList, and the return
                        // stops submission, so the user has to tap commit again.
                        mPresenter.getCPLoginfo(currentSelectTag)
                        Toast.makeText(this@AmendmentActivity, "起始期号已过期，为您重新生成期号", Toast.LENGTH_SHORT).show()
                        return
                    }
                }else{
                     isOverQishu = itemCurQihao < bigQishu
                    if(isOverQishu){
                        //重新拉期号，弹框
                        LoadingView.show()
                        mPresenter.getCPLoginfo(currentSelectTag)
                        Toast.makeText(this@AmendmentActivity, "起始期号已过期，为您重新生成期号", Toast.LENGTH_SHORT).show()
                        return
                    }
                }

                val   qiShiQiHao = qihao.text.toString()
                val  zuihao = buycar_zuihao.text.toString()
                // Normalizing the text strips leading zeros, so "007" becomes "7" and "00" becomes
                // "0", which the zero check below then catches; empty text is kept so the empty
                // check can report it.
                val  beishu = buycar_beishu.text.toString().let { if (it.isEmpty()) it else it.toInt().toString() }
                val yingliStr=buycar_one_edt.text.toString()
                val  qianqiStr=qianqi.text.toString()
                val qianqibaifenbiStr=qianqibaifenbi.text.toString()
                val  zhihouyinglilvStr=zihouyinglilv.text.toString()
                val  quancengzuidiyingliStr=quanchengzuidiyingli.text.toString()
                // flag is rewritten by one(), two() and three(), so this test can only pass while
                // the first group is selected; with the second or third group chosen, validation
                // always runs.
                if(xiuGaiFangAn.qiShiQiHao==qiShiQiHao
                        &&xiuGaiFangAn.zuihaoStr==zuihao
                        &&xiuGaiFangAn.beishuStr==beishu && xiuGaiFangAn.zuidiyinglilvStr==yingliStr&&xiuGaiFangAn.flag=="1"){
                    Toast.makeText(this@AmendmentActivity, "方案没有变化", Toast.LENGTH_SHORT).show()
                    finish()
                }else{
                    // After one(), two() or three() exactly one checkbox is checked; if none is,
                    // no branch runs and the screen stays open.
                    if(cb_one.isChecked){
                        //判断为空，有一个为空返回提示，
                        if(zuihao.isEmpty()||beishu.isEmpty()||yingliStr.isEmpty()){
                            Toast.makeText(this@AmendmentActivity, "输入不能为空", Toast.LENGTH_SHORT).show()
                            return
                        }else if(zuihao.equals("0")||beishu.equals("0")||yingliStr.equals("0")){
                            Toast.makeText(this@AmendmentActivity, "输入不能为0", Toast.LENGTH_SHORT).show()
                            return
                        }else {
                            //有负号弹出Toast
                            if(yingliStr.contains("-")){
                                Toast.makeText(this@AmendmentActivity, "无效方案，全程最低盈利率不能为负", Toast.LENGTH_SHORT).show()
                                return
                            }else{
                                //方案满足条件，可以修改添加了
                                val intent = Intent()
                                intent.putExtra("qiShiQiHao",qiShiQiHao)
                                intent.putExtra("zuihaoStr",zuihao)
                                intent.putExtra("beishuStr",beishu)
                                intent.putExtra("zuidiyinglilvStr",yingliStr)
                                // If no lottoBean entry has isSelect 1, the "zhuDanZuanZhe" extra
                                // is simply left out.
                                for (i in 0 until  lottoBean.size){
                                    if(lottoBean[i].isSelect==1){
                                        intent.putExtra("zhuDanZuanZhe",lottoBean[i].xiangqing)
                                        break
                                    }
                                }
                                // The result code tells the caller which group was chosen: 1111
                                // for the first, 2222 for the second, 3333 for the third, and each
                                // carries a different set of extras.
                                setResult(1111,intent)
                                finish()
                            }
                        }
                    }else if(cb_two.isChecked){
                        //判断为空，有一个为空返回提示，qianqi      qianqibaifenbi   zihouyinglilv   为空的判断
                        if(zuihao.isEmpty()||beishu.isEmpty()
                                ||qianqiStr.isEmpty()||qianqibaifenbiStr.isEmpty()||zhihouyinglilvStr.isEmpty()){
                            Toast.makeText(this@AmendmentActivity, "输入不能为空", Toast.LENGTH_SHORT).show()
                            return
                        }else if(zuihao.equals("0")||beishu.equals("0")
                                ||qianqiStr.equals("0")||qianqibaifenbiStr.equals("0")||zhihouyinglilvStr.equals("0")){
                            Toast.makeText(this@AmendmentActivity, "输入不能为0", Toast.LENGTH_SHORT).show()
                            return
                        }else{
                            //前期数不能大于连续追号期数
                            if(qianqiStr.toInt()>zuihao.toInt()){
                                Toast.makeText(this@AmendmentActivity, "不能大于连续追号期数", Toast.LENGTH_SHORT).show()
                                return
                            }else{
                                //方案满足条件，可以添加了
                                val intent = Intent()
                                intent.putExtra("qiShiQiHao",qiShiQiHao)
                                intent.putExtra("zuihaoStr",zuihao)
                                intent.putExtra("beishuStr",beishu)
                                intent.putExtra("qianqiStr",qianqiStr)
                                intent.putExtra("qianqibaifenbiStr",qianqibaifenbiStr)
                                intent.putExtra("zhihouyinglilvStr",zhihouyinglilvStr)
                                for (i in 0 until  lottoBean.size){
                                    if(lottoBean[i].isSelect==1){
                                        intent.putExtra("zhuDanZuanZhe",lottoBean[i].xiangqing)
                                        break
                                    }
                                }
                                setResult(2222,intent)
                                finish()
                            }
                        }
                    }else if(cb_three.isChecked){
                        //判断为空，有一个为空返回提示
                        if(zuihao.isEmpty()||beishu.isEmpty()||quancengzuidiyingliStr.isEmpty()){
                            Toast.makeText(this@AmendmentActivity, "输入不能为空", Toast.LENGTH_SHORT).show()
                            return
                        }else if(zuihao.equals("0")||beishu.equals("0")||quancengzuidiyingliStr.equals("0")){
                            Toast.makeText(this@AmendmentActivity, "输入不能为0", Toast.LENGTH_SHORT).show()
                            return
                        }else {
                            //方案满足条件，可以添加了
                            val intent = Intent()
                            intent.putExtra("qiShiQiHao",qiShiQiHao)
                            intent.putExtra("zuihaoStr",zuihao)
                            intent.putExtra("beishuStr",beishu)
                            intent.putExtra("quancengzuidiyingliStr",quancengzuidiyingliStr)
                            for (i in 0 until  lottoBean.size){
                                if(lottoBean[i].isSelect==1){
                                    intent.putExtra("zhuDanZuanZhe",lottoBean[i].xiangqing)
                                    break
                                }
                            }
                            setResult(3333,intent)
                            finish()
                        }
                    }
                }
            }
        }
        )
    }

    override fun onClick(v: View?) {
        // Flips the arrow up before opening the picker; the popup's dismiss listener flips it
        // back.
        if (v == ll_qihao) {
            img_arrow1?.setBackgroundResource(R.drawable.arrow_up)
            showPopListView()
        }else if(v == tv_commit_amend){
            val itemCurQihao = qihao.text.toString().toLong()
            val bigQishu = currQishu!!.toLong()
            var isOverQishu = if(isLock) itemCurQihao<= bigQishu else itemCurQihao < bigQishu
            if(!isLock && isOverQishu){
                Toast.makeText(this, "期号已过期，请重新选择", Toast.LENGTH_SHORT).show()
                return
            }

            if(isLock && isOverQishu){
                Toast.makeText(this, "期号已过期，请重新选择", Toast.LENGTH_SHORT).show()
                return
            }
        }
        else if (v == ll_cb_one || v == cb_one || v == buycar_one_edt) {
            one()
        } else if (v == ll_cb_two || v == cb_two || v == qianqi || v == qianqibaifenbi || v == zihouyinglilv) {
            two()
        } else if (v == ll_cb_three || v == cb_three || v == quanchengzuidiyingli) {
            three()
        }
    }

    @SuppressLint("NewApi")
    private fun three() {
        if (cb_one != null) {
            cb_one.isChecked = false
        }
        if (cb_two != null) {
            cb_two.isChecked = false
        }
        if (cb_three != null) {
            cb_three.isChecked = true
        }
        buycar_one_edt.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        qianqi.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        qianqibaifenbi.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        zihouyinglilv.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        quanchengzuidiyingli.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
        xiuGaiFangAn.flag="3"
    }

    @SuppressLint("NewApi")
    private fun two() {
        if (cb_one != null) {
            cb_one.isChecked = false
        }
        if (cb_two != null) {
            cb_two.isChecked = true
        }
        if (cb_three != null) {
            cb_three.isChecked = false
        }
        buycar_one_edt.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        qianqi.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
        qianqibaifenbi.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
        zihouyinglilv.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
        quanchengzuidiyingli.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        xiuGaiFangAn.flag="2"
    }

    @SuppressLint("NewApi")
    private fun one() {
        if (cb_one != null) {
            cb_one.isChecked = true
        }
        if (cb_two != null) {
            cb_two.isChecked = false
        }
        if (cb_three != null) {
            cb_three.isChecked = false
        }
        buycar_one_edt.setTextColor(ContextCompat.getColor(this, R.color.color_535353))
        qianqi.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        qianqibaifenbi.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        zihouyinglilv.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        quanchengzuidiyingli.setTextColor(ContextCompat.getColor(this, R.color.color_888888))
        xiuGaiFangAn.flag="1"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this unregister, EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this);
        LoadingView.cancel()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Any) {
        if (event is BuyCarTimeEvent) {
            buycar_lasttime_amend.start(event.time)
            currQishu = event.qishu
            tv_qishu_next.text = CommonUtils.formatQishu(currQishu)
            // isLock is updated before setCommitBg so the visibility matches it, and the next
            // commit uses the matching expiry rule.
            isLock = event.isLock
            setCommitBg()
        }
    }





    /**
     * When locked, the countdown is hidden and tv_fp_status is shown, otherwise the reverse; runs
     * once in initView and again on each BuyCarTimeEvent.
     */
    private fun setCommitBg() {
        if(isLock){
            buycar_lasttime_amend.visibility=View.GONE
            tv_fp_status.visibility=View.VISIBLE
        }else{
            buycar_lasttime_amend.visibility=View.VISIBLE
            tv_fp_status.visibility=View.GONE
        }
    }

    /**
     * Holds at most ten entries after trimming; the one with isSelect 1 matches the text in qihao.
     */
    private var qiShuList: MutableList<Next> = mutableListOf()
    private var screenH = 0 //高
    private var screenW = 0 //宽
    @SuppressLint("NewApi")
    private fun showPopListView() {
        val popView = LayoutInflater.from(this).inflate(R.layout.popwindow_qihao, null)
        handleListView(popView)
        cal(mContext)

        // Width is the screen width minus 4 × dip(5), which is 20 dp; at density 3.0 dip(5) is 15
        // px, so a 1080 px screen gives 1020 px. A new popup and adapter are built on every
        // opening, so the list always reflects the current qiShuList.
        qiHaoPop = CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .setOnDissmissListener(object : PopupWindow.OnDismissListener {
                    override fun onDismiss() {
                        if (img_arrow1 != null) {
                            img_arrow1?.setBackgroundResource(R.drawable.arrow)
                        }
                    }
                })
                .size(screenW - 4 * mContext.dip(5), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(ll_llQihao, 0, 0)
    }

    private fun cal(context: Context) {
        // UiUtil.getScreenSize returns the width at index 0 and the height at index 1, which is
        // how they are read here.
        var wh = UiUtil.getScreenSize(context as Activity)
        screenW = wh[0]
        screenH = wh[1]
        Log.e("AmendmentActivity", "$screenW  $screenH")
    }


    private fun handleListView(contentView: View) {
        val horizontalListView = contentView.findViewById<View>(R.id.recyclerview_qihao) as RecyclerView
        //设置RecyclerView 布局
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        horizontalListView.layoutManager = linearLayoutManager
        //设置Adapter
        val qiHaoAdapter = AmendQiHaoAdapter(mContext, qiShuList)

        qiHaoAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(view: View?, viewHolder: RecyclerView.ViewHolder?, position: Int) {
                // All flags are cleared before one is set, so at most one entry is marked
                // selected.
                qihao.text = qiShuList[position].qishu
                for (item in qiShuList) {
                    item.isSelect =0
                }
                qiShuList[position].isSelect = 1
                qiHaoPop?.dissmiss()
            }
        })

        val layoutManager = LinearLayoutManager(mContext)
        horizontalListView.layoutManager = layoutManager
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        // The layout manager is set three times; only this last one, a two-column
        // GridLayoutManager, is in effect.
        horizontalListView.layoutManager = gridLayoutManager
        horizontalListView.adapter = qiHaoAdapter


    }


    /**
     * Holds the starting values from initView plus the live flag; one(), two() and three() rewrite
     * only flag, so the commit handler compares the edited fields against the starting values.
     */
    val xiuGaiFangAn: XiuGaiFangAn = XiuGaiFangAn()
}
