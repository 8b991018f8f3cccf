/*
 * Builds the BXRequest objects that the lottery play screen sends to the server; the caller sends
 * each returned request. Every builder uses POST and sets one name as the request tag, as obj and
 * as the "ac" parameter. It also picks a reqFlag and fills a string map of parameters. The two
 * odds builders read an "enomString" value from a cache service reached through RePlugin's binder
 * lookup. The bet submission adds a form token kept in preferences. That stored token is the only
 * state the builders share.
 */
package co.galrilor.android.plugin.lottery.repository

import a.b.c.d.e.http.BXRequest

import co.galrilor.android.commonlib.utils.Preference
import co.galrilor.android.plugin.lottery.entry.TouzhuBean

import com.qihoo360.replugin.RePlugin
import com.qihoo360.replugin.sdk.binder.ICache

import java.util.HashMap
import java.util.UUID

/**
 * WanfaPressenter 的请求参数
 *
 */

/**
 * js_tag 获取对应的配置
 */
fun WanfaPressenter_getWanfaParam(js_tag:String): BXRequest
{
   // The tag is reused as obj and as the "ac" action value, so changing the tag string also
   // changes the server action that is requested.
   val paramRequest = BXRequest()
    paramRequest.tag = "getGamePlayConfig"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    paramRequest.reqFlag = 15
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    paramRequestMap.put("js_tag","${js_tag}")
    paramRequest.paramMap = paramRequestMap
    return  paramRequest

}

/**
 * pcount defaults to 9 and is sent as its decimal text, so a call with only cpTag sends pcount
 * "9".
 */
fun WanfaPressenter_getKjCpLogParam(cpTag:String,pcount:Int=9):BXRequest{
    val paramRequest = BXRequest()
    paramRequest.tag = "getKjCpLog"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    paramRequest.reqFlag = 15
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    paramRequestMap.put("tag","${cpTag}")
    paramRequestMap.put("pcount","${pcount}")
    paramRequest.paramMap = paramRequestMap
    return  paramRequest
}
/**
 * Unlike getKjCpLog, this request sends only the tag, with no count parameter.
 */
fun WanfaPressenter_getCpLogInfoParam(cpTag:String):BXRequest{
    val paramRequest = BXRequest()
    paramRequest.tag = "getCplogList"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    paramRequest.reqFlag = 15
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    paramRequestMap.put("tag","${cpTag}")
    paramRequest.paramMap = paramRequestMap
    return  paramRequest
}
/**
 * 获取赔率info
 */
fun WanfaPressenter_getPeilvConfigParam(gameId:Int):BXRequest{
    val paramRequest = BXRequest()
    paramRequest.tag = "getPeilvConfig"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    // This builder uses reqFlag 31, while most builders here use 15.
    paramRequest.reqFlag = 31
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    paramRequestMap.put("gameid","${gameId}")
    //从缓存中取出
    val binder  = RePlugin.fetchBinder("a.b.c.d.e.cache", "ICache");
    var enomString =""
    if (binder != null) {
        //从缓存获取
        enomString  = ICache.Stub.asInterface(binder).getModelValue("Url", "enomString", "")
    }
    paramRequestMap.put("enom",enomString)
    paramRequest.paramMap = paramRequestMap
    return  paramRequest
}

/**
 * 获取赔率接口
 */
fun WanfaPressenter_geiPeilvNoLogin(gameId:Int,bind_param:String):BXRequest{
    val paramRequest = BXRequest()
    paramRequest.tag = "getPeilvNoLogin"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    paramRequest.reqFlag = 15
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    paramRequestMap.put("gameid","${gameId}")
    paramRequestMap.put("bind_param","${bind_param}")
    //从缓存中取出
    val binder  = RePlugin.fetchBinder("a.b.c.d.e.cache", "ICache");
    var enomString =""
    if (binder != null) {
        //从缓存获取
        enomString  = ICache.Stub.asInterface(binder).getModelValue("Url", "enomString", "")
    }
    paramRequestMap.put("enom",enomString)
    paramRequest.paramMap = paramRequestMap
    return  paramRequest
}

fun WanfaPressenter_getGameList():BXRequest{
    val paramRequest = BXRequest()
    paramRequest.tag = "getGameListAtin"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    paramRequest.reqFlag = 15
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    // "types" is fixed at "1" and cannot be set by the caller.
    paramRequestMap.put("types","1")
    paramRequest.paramMap = paramRequestMap
    return  paramRequest
}
fun WanfaPressenter_commitTouzhuParam(param:TouzhuBean):BXRequest{
    val paramRequest = BXRequest()
    paramRequest.tag = "userSubmitTouzhu"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    paramRequest.reqFlag = 27
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    // Once the token is stored, every submission sends the same form_unique_token.
    paramRequestMap.put("form_unique_token","${getUniqueFormToken()}")
    paramRequestMap.put("gameid","${param.gameid}")
    paramRequestMap.put("qishu","${param.qishu}")
    paramRequestMap.put("stop","${param.stop}")
    paramRequestMap.put("auto","${param.auto}")
    paramRequestMap.put("ver","${param.ver}")
    paramRequestMap.put("multiple","${param.multiple}")
    // Each bean field is turned into text with a string template, so a null field would be sent as
    // the literal text "null".
    paramRequestMap.put("data","${param.data}")
    paramRequest.paramMap = paramRequestMap
    return  paramRequest
}

/**
 * "-1" marks a missing token. The first call stores a random UUID string under "tz_unique_token"
 * and later calls return that stored value. A stored value of exactly "-1" would be replaced.
 */
fun getUniqueFormToken():String{
   var token = Preference.spGetString("tz_unique_token","-1")
    if (token=="-1"){
        token = "${UUID.randomUUID()}"
        Preference.spSetString("tz_unique_token",token)
    }
    return token
}


fun WanfaPressenter_getPlayConfigUpdateParam(time:Long,js_tag:String):BXRequest{
    val paramRequest = BXRequest()
    paramRequest.tag = "getPlayConfigUpdate"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    paramRequest.reqFlag = 15
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    // The Long time is sent as its decimal text, for example 1500 becomes "1500".
    paramRequestMap.put("last_time","${time}")
    paramRequestMap.put("js_tag","${js_tag}")
    paramRequest.paramMap = paramRequestMap
    return  paramRequest
}
fun WanfaPressenter_getKjBallsByQishu(id:String,qishu:String):BXRequest{
    val paramRequest = BXRequest()
    paramRequest.tag = "getKjBallsByQishu"
    paramRequest.method = "post"
    paramRequest.obj = paramRequest.tag
    paramRequest.reqFlag = 15
    val paramRequestMap :HashMap<String, String> =HashMap<String, String>()
    paramRequestMap.put("ac",paramRequest.tag)
    paramRequestMap.put("id",id)
    paramRequestMap.put("qishu",qishu)
    paramRequest.paramMap = paramRequestMap
    return  paramRequest
}
