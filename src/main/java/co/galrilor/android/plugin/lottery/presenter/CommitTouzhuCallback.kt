/*
 * Turns the reply to the request run by CommitTouzhuTask into calls on task.presenter.mView,
 * safe-called each time so a view that has been cleared is skipped. Every outcome first writes
 * "-1" to the tz_unique_token preference and then updates the view inside HttpUtils.post: success,
 * an error code, a parsing exception, a transport failure and on40000Page. A msg of 0 with data
 * becomes a CommitResult. Other codes go to dismissLoading, and on40000Page also makes the
 * presenter start the login activity.
 */
package co.galrilor.android.plugin.lottery.presenter

import a.b.c.d.e.http.HttpCallBack
import a.b.c.d.e.http.bean.BaseStringResult
import a.b.c.d.e.http.utils.HttpUtils
import android.util.Log
import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.entry.CommitResult
import com.google.gson.Gson

/**
 * Only the task is held. The view is looked up through task.presenter at each callback, never
 * cached, so a view detached while the request was in flight is not called.
 */
class CommitTouzhuCallback(private val task: CommitTouzhuTask) : HttpCallBack.Stub() {

    override fun onSuccess(reqObj: String?, res: String) {
        try {
            if (BaseStringResult::class.java == String::class.java) {// 如果是字符串也就不需要再解析了，直接返回
                HttpUtils.post {
                    val result = res as BaseStringResult
                    Preference.spSetString("tz_unique_token", "-1")
                    if (result != null) {
                        if (result.msg == 0) {
                            val data: Any? = result.data
                            if (data != null) {
                                val commitResult: CommitResult = Gson().fromJson(Gson().toJson(result.data), CommitResult::class.java)
                                //如果提交投注单成功  回调
                                task.presenter.mView?.commitTouzhuSuccess(commitResult)
                            } else {
                                task.presenter.mView?.dismissLoading(result.msg, "", "")
                            }
                        } else if (result.msg == 20010) {
                            task.presenter.mView?.dismissLoading(result.msg, result.param, result.data?.toString())
                        } else {
                            task.presenter.mView?.dismissLoading(result.msg, result.param, "")
                        }
                    } else {
                        task.presenter.mView?.dismissLoading(-1, "", "")
                    }
                }
            } else {
                // The body is parsed here, before posting. A malformed body throws into the catch
                // below and is reported as -1 with a conversion-error message.
                val result: BaseStringResult = Gson().fromJson(res, BaseStringResult::class.java)
                HttpUtils.post {
                    Preference.spSetString("tz_unique_token", "-1")
                    if (result != null) {
                        if (result.msg == 0) {
                            val data: Any? = result.data
                            if (data != null) {
                                // Gson leaves an untyped data field as generic maps and lists, so
                                // it is serialised back to JSON and parsed again to obtain a typed
                                // CommitResult.
                                val commitResult: CommitResult = Gson().fromJson(Gson().toJson(result.data), CommitResult::class.java)
                                //如果提交投注单成功  回调
                                task.presenter.mView?.commitTouzhuSuccess(commitResult)
                            } else {
                                task.presenter.mView?.dismissLoading(result.msg, "", "")
                            }
                        } else if (result.msg == 20010) {
                            // Only msg 20010 passes data, as its string form, in the third
                            // argument. Any other nonzero code passes an empty string there.
                            task.presenter.mView?.dismissLoading(result.msg, result.param, result.data?.toString())
                        } else {
                            task.presenter.mView?.dismissLoading(result.msg, result.param, "")
                        }
                    } else {
                        // Gson returns null for an empty body, which reaches the view as code -1
                        // with empty texts.
                        task.presenter.mView?.dismissLoading(-1, "", "")
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown while parsing res land here. The view still receives -1, so its
            // loading state ends.
            HttpUtils.post {
                Log.d("errLog", e.message)
                Preference.spSetString("tz_unique_token", "-1")
                task.presenter.mView?.dismissLoading(-1, "" + "数据格式转换异常！", "")
            }
        }

    }

    /**
     * On a transport failure, errorString becomes the message and the code is -1.
     */
    override fun onFail(reqObj: String?, errorString: String) {
        HttpUtils.post {
            Preference.spSetString("tz_unique_token", "-1")
            task.presenter.mView?.dismissLoading(-1, "" + errorString, "")
        }
    }

    /**
     * After resetting the token and ending loading, the presenter starts the login activity.
     */
    override fun on40000Page(reqObj: String) {
        HttpUtils.post {
            Preference.spSetString("tz_unique_token", "-1")
            task.presenter.mView?.dismissLoading(-1, "", "")
            task.presenter.loginTimeOut()
        }
    }
}
