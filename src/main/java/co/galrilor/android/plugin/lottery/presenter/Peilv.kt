package co.galrilor.android.plugin.lottery.presenter

import co.galrilor.android.plugin.lottery.entry.PeilvList
import co.galrilor.android.plugin.lottery.entry.Peilvbean
import com.google.gson.Gson

/**
 * The odds list PeilvListHttpRunnable hands to initPeilv from the raw reply body.
 */
fun Peilv(res: String): List<Peilvbean>? = Gson().fromJson(res, PeilvList::class.java).data
